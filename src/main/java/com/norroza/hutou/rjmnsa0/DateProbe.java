/*
 * Plain helpers with no fields, so calls need no order. Four methods compare fresh wall-clock
 * readings with an anchor and print one of three decoded strings. One prints a single decoded
 * string, one returns a new Date and one runs an empty loop.
 */
package com.norroza.hutou.rjmnsa0;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProbe {

    /**
     * Branches on a wall-clock reading
     */
    public void reportClockDrift() {
        // currentTimeMillis is wall-clock time, which can be set back, so a later read may be
        // smaller than this anchor.
        final long anchor = System.currentTimeMillis();
        // True only if the clock moved backwards between this read and the anchor.
        if (System.currentTimeMillis() < anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            // The equality test makes a third read, so it may see a different millisecond than the
            // first comparison did.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            // Runs when the millisecond has advanced. With anchor 2000 and later reads of 2003,
            // both tests above fail.
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Branches on a wall-clock reading
     */
    public void reportClockSkew() {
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
        // The array is never read, so a null or empty argument changes nothing.
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Allocates a fresh timestamp every invocation
     */
    public Date currentDate() {
        // The new Date holds the milliseconds since the epoch at the moment of this call.
        return new Date();
    }

    /**
     * No-op busy loop
     */
    public void idleLoop() {
        // Counts i from 0 to 9 with an empty body and changes no state.
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}
