/*
 * Plain helper with paired clock comparisons, paired Date factories, two empty ten-step loops and
 * a static printer; methods share nothing.
 */
package com.norroza.hutou.fneywac52;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeHelper {

    public void pauseTiny() {
        for(int jj=0; jj < 10; jj++) {}
    }

    public void checkClockJitter() {
        long first = System.currentTimeMillis();
        // Less-than is reachable only if the system clock is set back between the two reads.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if  (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date dateToday() {
        return new Date();
    }

    public void pauseShort() {
        for (int i = 0; i < 10; i++) {}
    }

    public static void printMotd(String[] args) {
        // The args array is not read, so any value, null included, works.
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date dateNow() {
        return new Date();
    }

    public void checkClockBounds() {
        long from = System.currentTimeMillis();
        // Same three-way check as checkClockJitter; equality holds when both reads land in the
        // same millisecond, which the coarse clock makes common.
        if (System.currentTimeMillis() < from) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if  (System.currentTimeMillis() == from) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
