/*
 * Two identical methods print a decoded message depending on whether later wall-clock reads fall
 * behind, match or pass a first reading. Alongside them are a wrapped-exception thrower, two empty
 * ten-step loops and two current-date getters, all independent of each other.
 */
package com.norroza.hutou.diagnostics;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimerProbe  {
    public void raiseWrappedFailure() {
        try {
            // The exception is thrown and caught in the same method, so the caller receives only
            // an unchecked RuntimeException with this exception as its cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift() {
        long previousTick = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, which can be adjusted, so a read below
        // previousTick is possible. Because the equality test reads a third time, matching
        // previousTick on the second read does not make the middle branch run.
        if (System.currentTimeMillis() < previousTick) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == previousTick) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void reportClockTrend() {
        // Sanity check: does the system clock ever jump backward?
        long previousTick = System.currentTimeMillis();
        // Uses the same three reads as reportClockDrift, so a change to one method should be made
        // in the other as well.
        if (System.currentTimeMillis() < previousTick) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == previousTick) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void idleSpinOnce() {
        // idleSpinOnce and idleWaitCycle run ten empty iterations and promise no particular delay.
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }

    public void idleWaitCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateNow() {
        return new Date();
    }

    /**
     * Like dateNow, returns a new Date for the moment of the call.
     */
    public Date snapshotDate() {
        return new Date();
    }
}
