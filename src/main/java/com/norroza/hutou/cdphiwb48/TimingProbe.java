/*
 * Holds no state. It offers two identical clock comparisons that print one of three decoded
 * messages, three empty ten-step loops, and two methods that never return normally, each ending in
 * a RuntimeException.
 */
package com.norroza.hutou.cdphiwb48;

import StringKeys.StringDecoder;

public class TimingProbe {
    /**
     * For example, start is 9000 and the next two reads give 9000 and 9002, so neither the
     * less-than test nor the equality test holds and the last message prints.
     */
    public void checkClock() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void compareClock() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Counts 0 to 9 with an empty body; pauseLoop and spinWait repeat it.
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Any Exception from the try, including one from decode, becomes the cause of the thrown
     * RuntimeException; throwWrapped does the same.
     */
    public void failWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
