/*
 * Gathers helpers that keep no state: two current-time getters, a clock comparison that prints one
 * of three StringDecoder.read results, an empty ten-step loop, and three methods that wrap a
 * checked Exception in a RuntimeException. They do not call each other, so they can be used in any
 * order.
 */
package com.norroza.hutou.zawlqab26;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeProbe {

    /**
     * Both getters return a new Date for the current moment on every call.
     */
    public Date getCurrentTime() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

    public void checkClockSkew() {
        long now = System.currentTimeMillis();
        // Reports whether the clock went back, stood still or moved on since the first reading
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.read("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.read("", ""));
        } else {
            System.out.println(StringDecoder.read("", ""));
        }
    }

    /**
     * Ten passes with an empty body; the method returns nothing and changes no state.
     */
    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwProbeError() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseProbeFailure() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Like the other two raisers, it turns a checked Exception into a RuntimeException whose cause
     * carries the decoded message.
     */
    public void raiseWrappedFailure() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
