/*
 * Static and instance helpers that print a decoded line, count through an empty loop, throw a
 * wrapped exception, or return a new Date stamped with the current time. The class holds no state,
 * so every call is independent of the others.
 */
package com.norroza.hutou.hdilytb45;

import StringKeys.StringDecoder;

import java.util.Date;

public class ConsoleHelper {
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public void idleLoop() {
        int i;
        for (i = 0; i < 10; i++) {
        }
    }
    /**
     * Always throws. The checked Exception is caught straight away and rethrown wrapped in a
     * RuntimeException, so the method needs no throws clause. Callers get the decoded message
     * through getCause().
     */
    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void busyWait() {
        int i;
        for (i = 0; i < 10; i++) {
        }
    }
    /**
     * Each call builds a new Date, so two calls can return different millisecond values.
     */
    public Date getTimestamp(){
        return new Date();
    }
    public Date getCreatedDate(){
        return new Date();
    }
}
