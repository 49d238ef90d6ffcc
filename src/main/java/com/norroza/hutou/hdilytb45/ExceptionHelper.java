/*
 * Stateless helpers that throw a RuntimeException wrapping a checked Exception with a decoded
 * message, return new current-time Dates, print a decoded line, or run an empty loop.
 */
package com.norroza.hutou.hdilytb45;

import StringKeys.StringDecoder;

import java.util.Date;

public class ExceptionHelper {
    /**
     * Never completes normally. The catch always runs, because the try block does nothing but
     * throw.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body. Nothing is returned or stored.
     */
    public void idleLoop() {
        int i;
        for (i = 0; i < 10; i++) {
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date getTimestamp() {
        return new Date();
    }
    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
