/*
 * Prints decoded text to standard output, turns a checked exception into an unchecked one, returns
 * the current time and runs empty counting loops. The class holds no state and no method calls
 * another, so they can be called in any order.
 */
package com.norroza.hutou.diagnostics;

import StringKeys.StringDecoder;

import java.util.Date;

public class BannerPrinter  {
    public void rethrowAsRuntime() {
        try {
            // The checked Exception is created and caught locally only so it can become the cause
            // of a RuntimeException, which callers need not declare.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * args is not read, so any value, including null, prints the same decoded text.
     */
    public static void printAlert(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date dateReading() {
        return new Date();
    }

    public void waitIdle() {
        for (int i = 0; i < 10; i++) {
            // idle spin
        }
    }

    public void countLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
