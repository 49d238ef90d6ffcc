/*
 * Helper class with no fields. One method throws a wrapped exception. Two methods print one of
 * three StringDecoder texts depending on successive clock readings. The rest return new Dates or
 * run an empty loop.
 */
package com.norroza.hutou.cdphiwb48;

import decoding.StringDecoder;

import java.util.Date;

public class DateProvider {

    /**
     * The catch also wraps any Exception thrown by StringDecoder.decode itself, so the method ends
     * in a RuntimeException either way.
     */
    public void raiseFirstError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void compareClockTimes() {
        long t1 = System.currentTimeMillis();
        // This branch runs only if the clock stepped back. Otherwise a second, later reading
        // decides between the equal case and the later case.
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date todayDate() {
        return new Date();
    }

    public Date systemDate() {
        return new Date();
    }

}
