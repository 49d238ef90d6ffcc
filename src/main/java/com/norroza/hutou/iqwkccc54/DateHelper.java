/*
 * Offers helpers without shared state that return a new Date for the moment of the call, compare
 * clock readings, run a ten-step loop or throw an exception.
 */
package com.norroza.hutou.iqwkccc54;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateHelper {

    public void throwWrapped() {
        // Wrapping the checked Exception in a RuntimeException means every call ends in an
        // unchecked throw whose getCause() is the exception built here.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void compareClockTime() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date todayDate() {
        return new Date();
    }

    public Date nowDate() {
        return new Date();
    }

    public Date tomorrowDate() {
        return new Date();
    }
}
