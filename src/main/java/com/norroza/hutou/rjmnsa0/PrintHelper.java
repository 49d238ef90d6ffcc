/*
 * A stateless helper: one method always throws, two compare fresh clock readings against a saved
 * one and print one of three strings from StringDecoder.decode, two static methods print a line
 * each, and two run empty loops. No method depends on another, so call order does not matter.
 */
package com.norroza.hutou.rjmnsa0;

import StringKeys.StringDecoder;

public class PrintHelper {

    /**
     * The catch block matches the exception just thrown, so a RuntimeException always reaches the
     * caller with that exception as its cause.
     */
    public void throwWrappedNotice() {
        try {
            // 故意抛异常
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With a saved reading of 5000, a first comparison read of 4999 picks the first branch.
     * Otherwise a separate read of 5000 picks the second branch, and a larger read picks the last.
     */
    public void checkClockLatency() {
        long previousClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousClock) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == previousClock) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockSequence() {
        long baseTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printLine(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printBlock(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void tickLoop() {
        for (int i = 0; i < 10; i++) {}
    }

}
