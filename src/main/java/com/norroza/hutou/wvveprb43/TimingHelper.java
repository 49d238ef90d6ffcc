/*
 * A field-free helper with three wrapped-exception throwers, a clock-comparison method, two static
 * print helpers and a current-time getter; none of them reads or writes shared state.
 */
package com.norroza.hutou.wvveprb43;

import StringKeys.StringDecoder;

public class TimingHelper {

    /**
     * Wrapping the Exception in a RuntimeException lets the method throw without declaring it; the
     * cause holds the Exception built from the decoded text.
     */
    public void throwStartError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    /**
     * Three readings are involved: the first sets startMillis and each test takes its own, so the
     * printed message depends on the timing between reads, not on one sample.
     */
    public void compareTimingTicks() {
        long startMillis = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else if (java.lang.System.currentTimeMillis() == startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void throwTickError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public void throwDelayError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public static void printTimingOne(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }
    public static void printTimingTwo(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }
    public java.util.Date currentDate() {
        return new java.util.Date();
    }
}
