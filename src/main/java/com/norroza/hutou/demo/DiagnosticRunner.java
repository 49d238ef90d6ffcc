/*
 * Offers four clock checks and three static print methods. Each clock check stores a first reading
 * of System.currentTimeMillis and prints one of three messages chosen by fresh readings taken in
 * its comparisons. throwAndWrap always ends in an unchecked exception. No state is kept between
 * calls.
 */
package com.norroza.hutou.demo;

import StringKeys.StringDecoder;

public class DiagnosticRunner {

    public void checkClockOrder() {
        // Both tests read the clock again rather than reusing one value. With p1 = 200, a first
        // read of 200 fails the less-than test, but a second read of 201 also fails equality, so
        // the third message prints.
        long p1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < p1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == p1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockTick() {
        // Same ordering as checkClockOrder: a clock set backwards prints the first message, a
        // reading in the same millisecond prints the second, and a later one prints the third.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwAndWrap() {
        try {
            // Wrapping in RuntimeException lets the failure escape without a throws clause, with
            // the original Exception kept as the cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockSkew() {
        // Same three-way comparison; the equality branch needs the second fresh read to land in
        // the same millisecond as s1.
        long s1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < s1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == s1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockJitter() {
        // Same three-way comparison, again taking a new reading for each test.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void runDiagnostics(String[] args) {
        // Writes one line, the result of StringDecoder.decode, to standard output.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printGreeting(String[] args) {
        // Also writes a single decoded line to standard output.
        System.out.println(StringDecoder.decode("", ""));
    }
}
