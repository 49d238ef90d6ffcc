/*
 * Collects independent helpers with no shared fields: one returns the current time, two run
 * ten-step loops, a static method prints a decoded message, one compares clock readings to choose
 * among three messages, and two always fail. Nothing here keeps state between calls.
 */
package com.norroza.hutou.zpfmom12;

import decoder.StringDecoder;

import java.util.Date;

public class TimingProbe {

    public Date makeDate() {
        return new Date();
    }

    public void pauseLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void delayB() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void failWithCause() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void echoArgs(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void compareTimes() {
        long baseTime = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, which can be adjusted, so the less-than
        // branch is taken only when time is set back between these two reads.
        if (System.currentTimeMillis() < baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseError() {
        // The checked exception is caught right away and rethrown as its cause inside a
        // RuntimeException, so this method never returns normally.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
