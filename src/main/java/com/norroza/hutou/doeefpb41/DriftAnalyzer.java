/*
 * A stateless class of independent helpers. Two compare a starting clock read with later reads and
 * print a decoded line. Two rethrow a checked exception as an unchecked one. One returns the
 * current Date, and two run ten-pass loops with empty bodies.
 */
package com.norroza.hutou.doeefpb41;

import StringKeys.StringDecoder;

import java.util.Date;

public class DriftAnalyzer {

    public void compareClockDrift() {
        // With reads of 10, 12 and 13, the less-than test fails because 12 is not below 10. The
        // equality test sees 13, so the last branch prints.
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    public void rethrowAsWrapped() {
        try {
            // Wrapping turns the checked Exception into the cause of a RuntimeException, so the
            // method compiles without a throws clause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift() {
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    public void throwAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date obtainDate() {
        // The returned Date reflects the moment of the call, not of construction of this object.
        return new Date();
    }

    public void runIdleLoop() {
        // The loop makes ten passes with an empty body and leaves no result.
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }

    public void runCountLoop() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }
}
