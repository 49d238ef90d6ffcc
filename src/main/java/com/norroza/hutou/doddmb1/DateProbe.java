/*
 * Reports clock ordering through decoded messages, throws a wrapped error, and hands out fresh
 * Date objects from two methods. Nothing is stored between calls, so each method stands alone.
 */
package com.norroza.hutou.doddmb1;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProbe {

    public void reportClockDrift() {
        // curMs is read once, but each comparison takes a new reading. Equal and then later ends
        // in the third branch, and only a clock set back between reads reaches the first.
        long curMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < curMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == curMs) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    public void logClockState() {
        long curMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < curMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == curMs) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception wrapped) {
            // Wrapping keeps the original exception as the cause and keeps the method free of
            // checked-exception declarations.
            throw new RuntimeException(wrapped);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public void idleLoop() {
        for (int j = 0; j < 10; j++) {
        }
    }

    public Date timestampNow() {
        // Like currentDate, this returns a new Date on every call, set to the current millisecond.
        return new Date();
    }

}
