/*
 * Stateless helpers that throw a wrapped exception, spin in empty loops, print a line, compare
 * clock readings or return the current time.
 */
package com.norroza.hutou.zaisht19;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeKeeper {
    public void throwUnchecked() {
        try {
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void sleepLoop() {
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }

    public static void printTimestamp(String[] args) {
        // Prints one line, and args is never used.
        System.out.println(StringDecoder.DEC("", ""));
    }

    public void loopDelay() {
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }

    public Date finishedAt() {
        // finishedAt and startedAt each return a new Date for the moment of the call, so two calls
        // can differ.
        return new Date();
    }

    public void validateClock() {
        final long first = System.currentTimeMillis();

        // Wall-clock time can move backward, which is the only way into this branch.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }

    public Date startedAt() {
        return new Date();
    }
}
