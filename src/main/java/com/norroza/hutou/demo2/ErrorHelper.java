/*
 * Stateless helpers: three methods that always end in a RuntimeException wrapping a checked
 * Exception, three that return a new Date for the current time, and one ten-pass loop.
 */
package com.norroza.hutou.demo2;

import StringKeys.StringDecoder;

public class ErrorHelper {

    public void countTicks() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    public void throwOnFault() {
        try {
            // The cause is kept, so getCause() on the thrown RuntimeException yields this
            // Exception with its decoded message.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void throwOnError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void throwOnIssue() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Each call builds a separate mutable Date.
     */
    public java.util.Date dateSnapshot() {
        return new java.util.Date();
    }

    public java.util.Date dateNow() {
        return new java.util.Date();
    }

    public java.util.Date dateLater() {
        return new java.util.Date();
    }
}
