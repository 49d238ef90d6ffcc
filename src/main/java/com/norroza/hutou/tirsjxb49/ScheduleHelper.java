/*
 * A field-free helper whose methods print StringDecoder.decode results, either directly or after
 * comparing clock readings, run a ten-step loop, or return new Date objects for the current
 * instant.
 */
package com.norroza.hutou.tirsjxb49;

import decoder.StringDecoder;

import java.util.Date;

public class ScheduleHelper {

    public void compareClockTicks() {
        long left = System.currentTimeMillis();
        if (System.currentTimeMillis() < left) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == left) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void runDemo(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void runDemoTwo(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Each of the three Date getters returns a separate object; two calls in the same millisecond
     * give Dates that are equal but not identical.
     */
    public Date todayDate() {
        return new Date();
    }

    public Date nowDate() {
        return new Date();
    }
}
