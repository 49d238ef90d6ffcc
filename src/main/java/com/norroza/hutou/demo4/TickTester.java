/*
 * A field-free class whose methods stand alone. Two always throw wrapped exceptions, two static
 * printers ignore their arguments, two loops do nothing, and one returns the current Date.
 */
package com.norroza.hutou.demo4;

import StringKeys.StringDecoder;

import java.util.Date;

public class TickTester {

    /**
     * Converts the checked Exception into a RuntimeException cause, so every call throws;
     * wrapAndThrow matches it.
     */
    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapAndThrow() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * args is never read, so any input prints the same single decoded line.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Ten empty iterations with no side effect; idleWait is identical.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each call returns a separate new Date set to the time of the call.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
