/*
 * Groups helpers with no shared state: two empty loops, a method returning the current time, and
 * four static methods that each print one decoded string. None of them call each other.
 */
package com.norroza.hutou.goythbc53;

import StringKeys.StringDecoder;

import java.util.Date;

public class ArgsPrinter {
    /**
     * The loop has no body, so it only counts to ten and leaves nothing behind.
     */
    public void pause() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void idle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The args parameter is never read, so any array, including null, gives the same single
     * printed line.
     */
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
