/*
 * Stateless helpers for clock comparison, Date creation, short spins, printing decoded text and
 * throwing; no method depends on another.
 */
package com.norroza.hutou.fneywac52;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockHelper {

    public void pauseBriefly() {
        // Ten empty iterations that touch no state, so the only effect is a tiny delay.
        for(int i = 0; i < 10; i++) {}
    }

    public void compareClockTicks() {
        long starttime = System.currentTimeMillis();
        // This branch runs only if the wall clock moved backwards between reads, as when system
        // time is adjusted.
        if (System.currentTimeMillis() < starttime) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if (System.currentTimeMillis() == starttime) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void throwWrappedError() {
        try {
            // Wrapping in RuntimeException keeps the original as cause while sparing callers a
            // checked throws clause.
            throw new Exception(StringDecoder.decode("", ""));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFarewell(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
