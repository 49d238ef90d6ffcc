/*
 * Helper class with no fields. It prints StringDecoder text, either chosen by comparing clock
 * readings or fixed per static method, runs an empty loop, and returns a new Date.
 */
package com.norroza.hutou.cdphiwb48;

import decoding.StringDecoder;

import java.util.Date;

public class GreetingPrinter {

    public void checkClockOrder() {
        long before = System.currentTimeMillis();
        // Each condition takes a fresh reading, so the final branch covers every case where
        // neither check held on its own reading.
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printHello(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWelcome(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFarewell(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date currentDate() {
        return new Date();
    }

}
