/*
 * Collects methods that always end by throwing a RuntimeException wrapping a checked Exception
 * built from a decoded message, alongside a decoded-message printer and a current-instant getter;
 * no state is kept between calls.
 */
package com.norroza.hutou.wshnxv21;

import StringKeys.StringDecoder;

import java.util.Date;

public class FaultRaiser {
    public void throwWrapped() {
        try {
            // The exception is thrown and caught in the same method, so the caller only sees the
            // unchecked wrapper, with the original reachable through getCause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void throwWrappedTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedThree() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}
