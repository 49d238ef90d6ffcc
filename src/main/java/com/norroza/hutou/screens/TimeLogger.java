/*
 * Holds no fields. raiseError throws a RuntimeException wrapping a checked Exception.
 * compareClockTicks prints one of three decoded messages by comparing clock reads. Three static
 * methods print one decoded line each without reading args. timestamp and startDate return a new
 * Date per call.
 */
package com.norroza.hutou.screens;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * This class contains stub methods.
 */

public class TimeLogger {

    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockTicks() {
        // Only tick1 is stored; the later comparisons each read the clock anew.
        long tick1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < tick1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == tick1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printUsage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printHelp(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printVersion(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date timestamp() {
        return new Date();
    }

    public Date startDate() {
        return new Date();
    }
}
