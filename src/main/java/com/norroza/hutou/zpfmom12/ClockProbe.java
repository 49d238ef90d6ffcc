/*
 * Holds independent helpers with no shared state: two return fresh Date objects for the current
 * time, two run fixed ten-step loops, two print decoded messages, and one always throws an
 * unchecked exception. Any method can be called in any order.
 */
package com.norroza.hutou.zpfmom12;

import decoder.StringDecoder;

import java.util.Date;

public class ClockProbe {

    public Date currentDate() {
        return new Date();
    }

    public Date createTimestamp() {
        return new Date();
    }

    public void spinLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void idleLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printMessage(String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void compareClockTimes() {
        // The clock is read once here and again in each comparison, so the equal branch compares
        // against a third reading, not the one just tested.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
