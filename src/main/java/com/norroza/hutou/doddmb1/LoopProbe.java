/*
 * Prints decoded messages through three static helpers and a clock-order check, runs two ten-step
 * counting loops and returns the current date. No state is kept between calls.
 */
package com.norroza.hutou.doddmb1;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopProbe {

    public void logClockState() {
        // The equality test uses a newer reading than the less-than test, so a clock tick between
        // them sends the call to the last branch.
        long curMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < curMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == curMs) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * args is never read, so any array, including null, prints the same decoded text.
     */
    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoop() {
        for (int j = 0; j < 10; j++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void countToTen() {
        for (int j = 0; j < 10; j++) {
        }
    }

}
