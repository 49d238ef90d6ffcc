/*
 * Holds no state. Two methods throw an unchecked wrapper around a checked exception with a decoded
 * message, two return a new Date, and three run ten empty loop iterations.
 */
package com.norroza.hutou.screens;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * This class contains stub methods.
 */

public class StubHelper {

    public void raiseFirstError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseSecondError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void spinDelay() {
        for (int i = 0; i < 10; i++) {
            // Wasting time
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
            // Waiting
        }
    }

    /**
     * Returns a separate new Date, so its value can differ from currentDate by the time elapsed
     * between the calls.
     */
    public Date currentDateCopy() {
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // Nothing to do
        }
    }
}
