/*
 * A plain class with no fields whose methods each stand alone. It has two clock-ordering checks
 * that print a decoded message, two empty ten-step loops, and three methods that always end by
 * throwing a RuntimeException around a checked Exception. None of these methods needs a call
 * order.
 */
package com.norroza.hutou.hdilytb45;

import StringKeys.StringDecoder;

public class ExceptionHelper2 {
    public void checkClockSix() {
        long before = System.currentTimeMillis();

        // This comparison reads the clock afresh; if that reading is not earlier, the equality
        // test below reads the clock yet again, so up to three readings decide the branch.
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockFive() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleWaitAgain() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void throwWrappedError() {
        try {
            // The catch block always runs, so callers must expect a RuntimeException on every
            // call.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwRuntimeError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception fail) {
            throw new RuntimeException(fail);
        }
    }
}
