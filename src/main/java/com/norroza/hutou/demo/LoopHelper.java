/*
 * Three static methods each print one line taken from StringDecoder.decode to standard output.
 * Four instance methods each count an index from 0 to 9 with an empty body and then return. There
 * are no fields, so calls do not affect each other.
 */
package com.norroza.hutou.demo;

import StringKeys.StringDecoder;

public class LoopHelper {

    public static void printBanner(String[] args) {
        // Prints the string returned by StringDecoder.decode, followed by a line break.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printHeader(String[] args) {
        // Same single-line print as printBanner, each call writing exactly one line.
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
