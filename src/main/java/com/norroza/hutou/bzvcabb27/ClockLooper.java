/*
 * Groups instance methods that share no fields and call no one another, so any order works: two
 * end by throwing, one prints one of three decoded messages chosen by successive clock reads,
 * three run empty ten-step loops, and one returns the current time.
 */
package com.norroza.hutou.bzvcabb27;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockLooper {
    /**
     * Never returns normally; the checked Exception is wrapped in a RuntimeException, so callers
     * need no throws clause.
     */
    public void throwFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void spinOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getDate() {
        return new Date();
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
