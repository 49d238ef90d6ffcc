/*
 * Plain helpers with no Android dependency and no shared state. Three clock probes print a decoded
 * message picked by comparing fresh System.currentTimeMillis readings with a first one. One method
 * always ends by throwing an unchecked exception, one returns the current Date, and two run empty
 * ten-step loops.
 */
package com.norroza.hutou.vcseydc55;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockDemo {

    public void checkClockOne() {
        // The start value is read once, but both conditions below read the clock again. The
        // less-than branch is therefore reached only if wall-clock time moved backwards between
        // reads. The equal branch is reached if the third read lands in the same millisecond as
        // the start, and any later value selects the final print.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    public void checkClockTwo() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == begin) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Whatever decode returns becomes the message of the checked Exception, which is immediately
     * wrapped as the cause of a RuntimeException. A call to this method therefore never completes
     * normally.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockThree() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == startTime) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Each call allocates a separate mutable Date set to the construction time.
     */
    public Date getCurrentDate() {
        return new Date();

    }

    /**
     * The loop runs ten times with an empty body, and nothing outside it changes.
     */
    public void spinLoop() {
        for (int h = 0; h < 10; h++) {
        }
    }

    public void spinLoopTwo() {
        for (int k = 0; k < 10; k++) {
        }
    }
}
