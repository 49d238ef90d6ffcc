/*
 * Despite the logging names, these methods only print StringDecoder.get results to standard output
 * or throw wrapped exceptions. They share no state and can be called in any order.
 */
package com.norroza.hutou.misc;

import strings.StringDecoder;

import java.util.Date;

public class ConsoleLogger {

    public void raiseFault() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseAbort() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTick() {
        long startTime = System.currentTimeMillis();
        // Taken only if the wall clock moves backwards between readings; equal readings print the
        // middle message and later ones the last.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public static void logStart(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public static void logStop(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public static void logProgress(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date nowDate() {
        // Returns a new object on each call, so a caller may modify it without affecting other
        // callers.
        return new Date();
    }

}
