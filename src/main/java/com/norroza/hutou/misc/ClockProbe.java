/*
 * Collects standalone probes that share no state: three copies of a clock comparison that print
 * one of three StringDecoder.get results, two methods that always throw an unchecked wrapper, a
 * main entry point that prints one line, and an empty counting loop.
 */
package com.norroza.hutou.misc;

import strings.StringDecoder;

public class ClockProbe {

    public void checkClockDrift() {
        long startTime = System.currentTimeMillis();
        // Up to three currentTimeMillis calls are made: the start, one for this test and one for
        // the equality test, so this branch needs the clock to step backwards.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void triggerWrappedFailure() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            // Every call ends here, so the method never returns normally.
            throw new RuntimeException(e);
        }
    }

    public void verifyClockTicks() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void detectClockRegression() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void triggerWrappedError() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        // args is ignored; running the class prints the StringDecoder.get result and returns.
        System.out.println(StringDecoder.get("", ""));
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {
            // idle wait
        }
    }

}
