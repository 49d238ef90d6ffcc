/*
 * Probes the wall clock with no stored state. All four checkClock methods match: each takes a
 * reading, compares it with a second one, and prints one of three StringDecoder results for
 * earlier, equal or later. raiseError never returns normally. currentDate returns a new Date, and
 * spin runs ten empty iterations.
 */
package com.norroza.hutou.aaifbf5;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeProbe {

    public void checkClockOne() {
        // Two reads usually match within a millisecond. For example, start 1000 and a second read
        // of 1000 pick the middle branch, 1001 picks the else branch, and 999 is possible only if
        // the system clock is set back.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("",""));
        } else {
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void checkClockTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("",""));
        } else {
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void checkClockThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("",""));
        } else {
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception ex) {
            // Rethrows the checked exception unchecked, with the original kept as the cause.
            throw new RuntimeException(ex);
        }
    }

    public void checkClockFour() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("",""));
        } else {
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }



}
