/*
 * Groups helpers with no shared state: some throw an unchecked exception wrapping a checked one,
 * some spin through an empty loop, and some compare successive wall-clock readings and print one
 * of three lines from StringDecoder.DEC.
 */
package com.norroza.hutou.zaisht19;

import StringKeys.StringDecoder;

public class FaultInjector {
    public void signalError() {
        try {
            // Any Exception, including one raised inside StringDecoder.DEC, is wrapped the same
            // way.
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareTimestamps() {
        final long first = System.currentTimeMillis();

        // System.currentTimeMillis follows the wall clock, so a clock change between reads can
        // make this true.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }

    public void throwChecked() {
        try {
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinDelay() {
        // Ten empty passes, so the method yields no value and has no side effect.
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }

    public void throwRuntime() {
        try {
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock() {
        final long first = System.currentTimeMillis();

        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }
}
