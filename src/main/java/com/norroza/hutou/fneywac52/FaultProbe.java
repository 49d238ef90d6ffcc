/*
 * Prints decoded lines, either from static methods that ignore their args or from a clock check
 * that picks one of three messages by comparing readings; it also throws a wrapped error, spins
 * idly and makes Dates. No fields exist, so nothing carries between calls.
 */
package com.norroza.hutou.fneywac52;

import StringKeys.StringDecoder;

import java.util.Date;

public class FaultProbe {
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void checkClockDrift() {
        // A backwards step of the wall clock between the first two reads selects the first
        // message; the equality test takes a third read.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printProbeHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printProbeNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printProbeFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
