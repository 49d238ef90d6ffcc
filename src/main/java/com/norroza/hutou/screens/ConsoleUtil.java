/*
 * Two instance methods compare fresh clock readings against a saved mark and print one of three
 * decoded messages. Four static methods each print a single decoded line and ignore args.
 * currentStamp returns a new Date for the moment of the call.
 */
package com.norroza.hutou.screens;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * This class contains stub methods.
 */

public class ConsoleUtil {

    public void measureOne() {
        long startMark = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMark) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMark) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void measureTwo() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printLineOne(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printLineTwo(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSeparator(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printBox(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentStamp() {
        return new Date();
    }
}
