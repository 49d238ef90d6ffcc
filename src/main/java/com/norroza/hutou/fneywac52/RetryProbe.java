/*
 * Groups three methods that always throw a RuntimeException wrapping a checked Exception with two
 * clock checks that print one of three decoded messages, plus an idle loop and a Date factory.
 * Having no fields, it shares no state between calls.
 */
package com.norroza.hutou.fneywac52;

import StringKeys.StringDecoder;

import java.util.Date;

public class RetryProbe {
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception err) {
            // getCause() on the thrown RuntimeException returns the original checked Exception.
            throw new RuntimeException(err);
        }
    }

    public void checkClockOrder() {
        // If the clock is stepped back between the first two reads, say from 5000 to 4990, the
        // first branch prints; otherwise a third read decides between equal and later.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockStable() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedFault() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void throwWrappedCause() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
