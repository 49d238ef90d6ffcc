/*
 * Holds a three-way wall-clock comparison that prints a decoded message, a wrapped-exception
 * thrower and a static printer. It also has two current-date getters and two empty loops, and it
 * keeps no state.
 */
package com.norroza.hutou.diagnostics;

import StringKeys.StringDecoder;

import java.util.Date;

public class DelayProbe  {
    public void reportClockOrder() {
        long t1 = System.currentTimeMillis();
        // This branch needs the wall clock to move back between reads; otherwise the third read
        // decides between the middle and last branches.
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date dateStamp() {
        return new Date();
    }

    public void pauseLoop() {
        // pauseLoop and busyLoop each run ten empty iterations and return at once, so the pause
        // they give is not fixed.
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }

    /**
     * Each call returns a separate Date, so a caller can change it without affecting one returned
     * by dateStamp.
     */
    public Date dateSnapshot() {
        return new Date();
    }

    public void busyLoop() {
        for (int i = 0; i < 10; i++) {
            // just burn cycles
        }
    }
}
