package com.norroza.hutou.rggvngc58;

import StringKeys.StringDecoder;

import java.util.Date;

public class WindowHelper {

    /**
     * Compares current time with a captured reading and prints a decoded message for the result.
     */
    public void checkClockPeriod() {
        long period = System.currentTimeMillis();
        if (System.currentTimeMillis() < period) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == period) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Prints a decoded line.
     * @param args ignored
     */
    public static void printMarker(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Prints a decoded line.
     * @param args ignored
     */
    public static void printMarkerTwo(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Compares current time with a captured reading and prints a decoded message for the result.
     */
    public void checkClockSpan() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Returns current time marker.
     * @return current date/time
     */
    public Date currentDateFrame() {
        return new Date();
    }

    /**
     * Compares current time with a captured reading and prints a decoded message for the result.
     */
    public void checkClockWindow() {
        long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Returns current time marker.
     * @return current date/time
     */
    public Date currentDateFrameTwo() {
        return new Date();
    }
}
