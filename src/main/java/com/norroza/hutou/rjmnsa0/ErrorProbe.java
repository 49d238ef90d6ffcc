/*
 * Helpers that keep no state between calls and either end in an exception or print to standard
 * output. Two methods throw a checked Exception built from a decoded message and rethrow it
 * wrapped. Four compare fresh wall-clock readings with an anchor to pick one of three decoded
 * lines, and one prints a single decoded line.
 */
package com.norroza.hutou.rjmnsa0;

import StringKeys.StringDecoder;

public class ErrorProbe {

    /**
     * Always throws a RuntimeException wrapping a checked exception
     */
    public void failWithWrappedError() {
        try {
            // If decode itself throws, the catch below still takes it, because it catches every
            // Exception raised in this try block.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // Wrapping in RuntimeException lets the method omit a throws clause. Callers reach the
            // original Exception through getCause().
            throw new RuntimeException(e);
        }
    }


    /**
     * Always throws a RuntimeException wrapping a checked exception
     */
    public void raiseWrappedException() {
        try {
            // This method never returns normally either. The caller always receives the
            // RuntimeException built below.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Branches on a wall-clock reading
     */
    public void reportClockDrift() {
        final long anchor = System.currentTimeMillis();
        // True only if the clock was set back between the anchor and this read.
        if (System.currentTimeMillis() < anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            // This equality test calls the clock again rather than reusing the earlier reading.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            // With anchor 500 and reads of 501, both tests above fail and this line runs.
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Branches on a wall-clock reading
     */
    public void reportClockStability() {
        final long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Branches on a wall-clock reading
     */
    public void reportClockOrder() {
        final long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Branches on a wall-clock reading
     */
    public void reportClockCheck() {
        final long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            // The clock read for this test is separate from the one the anchor holds, so a clock
            // adjustment in between decides this branch.
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Prints a string from StringDecoder; the argument is unused
     */
    public static void printGreeting(String[] dummyArgs) {
        // The argument is ignored, so the printed line depends only on what decode returns for its
        // arguments.
        System.out.println(StringDecoder.decode("", ""));
    }
}
