/*
 * Plain helpers with no shared state. A clock probe prints a decoded message chosen by comparing
 * repeated System.currentTimeMillis readings. Two methods never return normally, a static method
 * prints one decoded line, a getter returns a fresh Date, and two loops each spin ten empty steps.
 */
package com.norroza.hutou.vcseydc55;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateDemo {

    public void checkClockOne() {
        // A reading earlier than the start is possible only if the wall clock is adjusted
        // backwards. The equality test makes its own read, so it can see a later millisecond than
        // the first test did.
        long startingTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startingTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == startingTime) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Both this method and the next wrap a checked Exception carrying the decoded message in a
     * RuntimeException, so each call ends in an unchecked throw.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedErrorTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints a single decoded line to standard output without using args.
     */
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date getCurrentDate() {
        return new Date();

    }

    public void spinLoop() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinLoopTwo() {
        for (int index = 0; index < 10; index++) {
        }
    }
}
