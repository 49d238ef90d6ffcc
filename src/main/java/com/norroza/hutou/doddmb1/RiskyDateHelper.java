/*
 * Stateless helpers: three methods always throw, two return the current Date, one prints and one
 * idles.
 */
package com.norroza.hutou.doddmb1;

import StringKeys.StringDecoder;

import java.util.Date;

public class RiskyDateHelper {

    public static void printLine(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * The catch wraps whatever the try throws, including any exception from decode, in a
     * RuntimeException; throwAtEnd and throwAtMiddle do the same.
     */
    public void throwAtStart() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleTick() {
        for (int i = 0; i < 10; i++) {}
    }

    public void throwAtEnd() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwAtMiddle() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date, the same as currentDateSafe.
     */
    public Date currentDateTime() {
        return new Date();
    }

    public Date currentDateSafe() {
        return new Date();
    }
}
