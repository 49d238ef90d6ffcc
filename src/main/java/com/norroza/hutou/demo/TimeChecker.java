/*
 * Four clock checks each record a reading of System.currentTimeMillis and then print one of three
 * messages, chosen by comparing that reading with readings taken inside the if tests. Two static
 * methods each print one decoded line, and currentDate returns a new Date. No state is kept
 * between calls, so the checks are independent.
 */
package com.norroza.hutou.demo;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeChecker {

    public void checkClockOrder() {
        // Because the else-if reads the clock again, the two tests can see different times. With
        // first = 900, a read of 900 fails the less-than test, and a following read of 901 also
        // fails equality, so the third message prints.
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockTick() {
        // Same three-way split as checkClockOrder; the first branch needs the clock to move
        // backwards between readings.
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == time1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockSkew() {
        // Same comparison; the middle branch needs both later reads to fall in the same
        // millisecond as start.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockJitter() {
        // Same three-way check with a new reading in each test.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printBanner(String[] args) {
        // Static single-line print; printSummary writes its own one line the same way.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        // Returns a new Date holding the moment of the call.
        return new Date();
    }
}
