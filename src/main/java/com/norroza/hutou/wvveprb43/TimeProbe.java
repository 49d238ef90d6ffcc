/*
 * A helper without fields offering two wrapped-exception throwers, a clock-comparison method, two
 * current-time getters and two empty ten-step loops; each method runs on its own.
 */
package com.norroza.hutou.wvveprb43;

import StringKeys.StringDecoder;

public class TimeProbe {

    public void throwWrappedError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    /**
     * A backwards step of the wall clock between readings selects the first branch; the second
     * branch needs the third reading to still match startMillis.
     */
    public void compareClockTicks() {
        long startMillis = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else if (java.lang.System.currentTimeMillis() == startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseWrappedFailure() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    /**
     * currentDate and newDate both build a fresh Date for the moment of the call.
     */
    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public java.util.Date newDate() {
        return new java.util.Date();
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
