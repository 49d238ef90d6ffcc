/*
 * Two methods throw a checked exception and always convert it to a RuntimeException. One method
 * compares a clock reading with later reads and prints one of three decoded lines. Two ten-pass
 * empty loops and two static print methods complete the class, and the print methods ignore their
 * array argument.
 */
package com.norroza.hutou.demo3;

import strings.StringDecoder;

public class ExceptionWrapper {
    public void throwWrappedCause() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // The checked exception never escapes as such; a caller catching Exception or
            // RuntimeException receives this wrapper, with the original as its cause.
            throw new RuntimeException(ex);
        }
    }

    public void loopWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void throwRuntimeCause() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // Same conversion as throwWrappedCause: the caught exception becomes the cause of the
            // thrown RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    public void loopIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkDrift() {
        long point = System.currentTimeMillis();
        // point is read once; this comparison and the next each take their own new reading, so the
        // three branches reflect two different later times.
        if (System.currentTimeMillis() < point) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == point) {
            // For example, with point at 5000, this branch prints only if the second read was not
            // below 5000 and the third read is exactly 5000.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMemo(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printBrief(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
