/*
 * A field-free helper with two clock-comparison methods that print one of three decoded messages,
 * a method that throws a wrapped exception, a print helper, an empty loop and two methods that
 * return the current time.
 */
package com.norroza.hutou.wvveprb43;

import StringKeys.StringDecoder;

public class DelayHelper {
    /**
     * Each condition reads currentTimeMillis afresh, so the equality test can fail even when the
     * first re-read matched startMillis; the less-than branch needs the wall clock to step back.
     */
    public void compareDelayTicks() {
        long startMillis = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else if (java.lang.System.currentTimeMillis() == startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void throwDelayFailure() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public void compareExpiryTicks() {
        long startMillis = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else if (java.lang.System.currentTimeMillis() == startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        }
    }
    public static void printDelayNotice(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Ten empty iterations; no state changes and nothing is returned.
     */
    public void spinDelay() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public java.util.Date deadlineDate() {
        return new java.util.Date();
    }

    public java.util.Date expiryDate() {
        return new java.util.Date();
    }
}
