/*
 * Three instance methods take a millisecond reading and compare it against fresh reads, printing
 * one of three decoded lines. One method throws a checked exception and converts it to an
 * unchecked one. Three static methods each print a single decoded line and do nothing with their
 * args parameter. No fields exist, so every method can be called in any order and on any instance.
 */
package com.norroza.hutou.demo3;

import strings.StringDecoder;

public class ConsolePrinter {
    public void compareTicks() {
        long now = System.currentTimeMillis();
        // Only true when the clock moves backwards between the read above and this one.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Static with a String[] parameter, so it can be called without an instance; the array is
     * never read, so null is accepted.
     */
    public static void printAbout(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public void verifyTickOrder() {
        long now = System.currentTimeMillis();
        // Same three-way split as compareTicks: the first branch means the clock went backwards,
        // the second means the same millisecond, and the third means time advanced.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void throwWrapped() {
        try {
            // A checked Exception is thrown and caught within the same try.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // Wrapping in RuntimeException lets the method avoid a throws clause. Callers always
            // get a RuntimeException whose getCause is the checked exception built above.
            throw new RuntimeException(ex);
        }
    }
    public static void printHello(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public void checkTimeOrder() {
        long now = System.currentTimeMillis();
        // If this read is less than now, the wall clock was adjusted backwards during the call.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
