/*
 * A field-free class of console and timing helpers with no Android dependency. Two methods each
 * compare two or three System.currentTimeMillis readings and print a decoded message for the
 * branch taken. Two always throw an unchecked exception around a checked one, two loops count to
 * ten doing nothing, and one method returns a fresh Date.
 */
package com.norroza.hutou.demo4;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimingProbe {

    public void checkClockSkew() {
        long now = System.currentTimeMillis();
        
        // Reading the clock anew in each condition means the equal and later branches can see
        // different readings; a backwards clock step gives the first branch.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Same logic as checkClockSkew; back-to-back calls take their own readings, so they may print
     * different branches.
     */
    public void checkClockDrift() {
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // Callers always receive a RuntimeException whose cause is the Exception thrown just
            // above.
            throw new RuntimeException(ex);
        }
    }

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The loop body is empty, so the call returns at once without measurable delay.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each call builds a new mutable Date, timed to the millisecond at construction.
     */
    public Date createTimestamp() {
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
