/*
 * Plain helper class with no Android ties and no fields: two identical clock comparisons each
 * print one of three decoded messages, static printers write decoded text, and the remaining
 * methods build a Date, fail with an unchecked exception or spin an empty loop. Each method stands
 * alone, so call order does not matter.
 */
package com.norroza.hutou.screens;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockProbe {
    public Date currentDate() {
        return new Date();
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * The first branch runs only if the wall clock moves backward between reads, as happens when
     * the system time is reset. Equal reads are common, because both calls often land in the same
     * millisecond.
     */
    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        }else if(System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        }else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Same steps as checkClockSkew, with fresh reads on each call, so two calls in a row can print
     * different messages.
     */
    public void checkClockOffset() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        }else if(System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        }else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Always throws a RuntimeException whose cause is the checked Exception built here.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch(Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void spinLoop() {
        for(int i = 0; i < 10; i++) {}
    }

}
