/*
 * Despite its name, gathers no data: it prints StringDecoder.get results, throws a wrapped
 * exception, hands out fresh Date objects and runs an empty loop, with no shared state.
 */
package com.norroza.hutou.misc;

import strings.StringDecoder;

import java.util.Date;

public class SystemInfoCollector {

    public void throwError() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            // Wrapping avoids a throws clause, and the original Exception stays reachable through
            // getCause().
            throw new RuntimeException(e);
        }
    }

    public void checkClockHealth() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void checkClockStatus() {
        long startTime = System.currentTimeMillis();
        // For example, with start 5000 a next reading of 5000 skips this branch and matches
        // equality, and 5002 falls to else; only a reading below 5000 lands here.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public static void printInfo(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date fetchDate() {
        return new Date();
    }

    public void idleSpin() {
        for (int i = 0; i < 10; i++) {
            // idle spin
        }
    }

    public Date currentDateTime() {
        return new Date();
    }

}
