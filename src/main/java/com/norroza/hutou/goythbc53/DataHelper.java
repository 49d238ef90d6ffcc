/*
 * Plain helpers with no fields: a clock comparison that prints one of three decoded strings, two
 * methods returning the current time, an empty loop, a static printer and two methods that always
 * throw.
 */
package com.norroza.hutou.goythbc53;

import StringKeys.StringDecoder;

import java.util.Date;

public class DataHelper {
    public void checkPeriodic() {
        long start = System.currentTimeMillis();
        // The first branch is reachable only if the wall clock moves backwards between the two
        // reads.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Both lastDate and firstDate build a fresh Date at call time, so neither holds a fixed value.
     */
    public Date lastDate() {
        return new Date();
    }

    public static void printTotals(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date firstDate() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwCause() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception E) {
            throw new RuntimeException(E);
        }
    }

    public void throwReason() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception E) {
            throw new RuntimeException(E);
        }
    }
}
