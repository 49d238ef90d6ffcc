/*
 * Field-free helper whose methods each stand alone. Three identical clock checks each print one of
 * three decoded messages depending on fresh wall-clock reads, three methods always throw a
 * RuntimeException wrapping a checked Exception, and one returns the current Date.
 */
package com.norroza.hutou.bhizwqc68;

import StringKeys.StringDecoder;

import java.util.Date;

public class ErrorHelper {

    public void compareClockFirst() {
        // This is the only stored sample; the "<" and "==" tests each make their own new read.
        // Reading 2000, then 2000, then 2000 prints the middle message, while 2000, then 2000,
        // then 2001 falls to the else branch.
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Only Exception subclasses are wrapped; an Error from decode passes through unchanged.
     */
    public void throwWrappedFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void compareClockSecond() {
        // The "<" branch is reachable only if the wall clock is set back between reads, since
        // currentTimeMillis follows system time.
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void compareClockThird() {
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Same as the other throwing methods: the result is always a RuntimeException, so callers do
     * not have to declare a checked exception.
     */
    public void throwWrappedThird() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new mutable Date each call; changing it does not affect later results.
     */
    public Date currentDate() {
        return new Date();
    }
}
