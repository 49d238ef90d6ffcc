/*
 * Stateless helpers that print a line, throw, return the current Date or run a short empty loop.
 * Each can be called alone.
 */
package com.norroza.hutou.doddmb1;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProvider {

    public static void printDivider(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is the checked Exception built inside
     * the try.
     */
    public void failSilently() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date timestampNow() {
        return new Date();
    }

    public void pauseShort() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date timestampLater() {
        return new Date();
    }

    public Date timestampLatest() {
        return new Date();
    }

    /**
     * Ten empty iterations, the same count as pauseShort.
     */
    public void pauseLong() {
        for (int i = 0; i < 10; i++) {}
    }
}
