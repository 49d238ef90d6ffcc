/*
 * Two methods return a new Date stamped with the current time. Two methods throw a checked
 * exception and always rethrow it as a RuntimeException. The two static print methods each write
 * one decoded line and ignore their arguments, and one method runs a ten-pass empty loop.
 */
package com.norroza.hutou.demo3;

import strings.StringDecoder;

import java.util.Date;

public class DateProvider {
    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // The original exception becomes the cause, so its message survives in
            // getCause().getMessage().
            throw new RuntimeException(ex);
        }
    }

    public Date createDate() {
        // Each call allocates a new mutable Date, so callers can modify theirs without affecting
        // any other result.
        return new Date();
    }

    public Date createNow() {
        return new Date();
    }

    public void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // Always ends abruptly with a RuntimeException; the method never returns normally.
            throw new RuntimeException(ex);
        }
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
