/*
 * Holds small clock routines: compareClock sorts later clock readings against a stored one and
 * prints a decoded message for the case found. currentDate and nowDate each return a new Date for
 * the current moment, and the loop methods count k from 0 to 9 and return.
 */
package com.norroza.hutou.vcseydc55;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockHelper {

    public void compareClock() {
        long cutoff = System.currentTimeMillis();
        // Each test reads the clock again. With cutoff 1000 and later reads of 1000 then 1001,
        // neither test holds and the last branch runs.
        if (System.currentTimeMillis() < cutoff) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if (System.currentTimeMillis() == cutoff) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void pauseLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }

    public Date nowDate() {
        return new Date();
    }

    public void idleLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }

    public void spinLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }
}
