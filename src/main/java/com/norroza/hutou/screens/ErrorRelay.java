/*
 * Three methods throw a checked Exception carrying a decoded message and rethrow it wrapped in a
 * RuntimeException. The other methods print a decoded line, return new Dates, or run a short empty
 * loop.
 */
package com.norroza.hutou.screens;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * This class contains stub methods.
 */

public class ErrorRelay {

    public void wrapFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseRetry() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printLegend(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date startTime() {
        return new Date();
    }

    public Date endTime() {
        return new Date();
    }

    /**
     * Runs ten empty iterations and returns. Nothing else happens.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
            // Taking a pause
        }
    }
}
