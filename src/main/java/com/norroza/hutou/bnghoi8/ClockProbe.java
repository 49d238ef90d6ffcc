/*
 * Stateless helpers. One method compares clock readings and prints one of three decoded messages,
 * two static methods print a single decoded line each, and the rest return fresh Date objects or
 * run an empty loop.
 */
package com.norroza.hutou.bnghoi8;

import strings.StringDecoder;

import java.util.Date;

public class ClockProbe {
    public void compareClock() {
        // The first branch needs the wall clock to move backwards between reads. Otherwise the
        // result depends on whether the third clock read still equals this baseline.
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == begin) {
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

    public Date makeDate() {
        return new Date();
    }

    public void waitTick() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date makeStamp() {
        return new Date();
    }

    public Date makeInstant() {
        return new Date();
    }
}
