/*
 * Field-free class with two methods that always throw an unchecked exception, a clock check that
 * prints one decoded message, a static printer, an empty loop and two identical Date getters.
 */
package com.norroza.hutou.timing3;

import StringKeys.StringDecoder;

import java.util.Date;

public class TraceProbe {

    public void failWithException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // Callers never get a normal return; the thrown RuntimeException wraps the checked
            // exception as its cause.
            throw new RuntimeException(e);
        }
    }

    public void failAgain() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printClockState() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spin() {
        // Ten iterations with an empty body; no value leaves the loop.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date now() {
        return new Date();
    }

    public Date nowAgain() {
        // Same as now; each call builds a separate Date.
        return new Date();
    }
}
