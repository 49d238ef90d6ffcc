package com.norroza.hutou.rggvngc58;

import StringKeys.StringDecoder;

import java.util.Date;

public class ReportHelper {

    /**
     * Wraps and throws a runtime exception.
     */
    public void rethrowChecked() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares current time to a base reading and prints a decoded message for the result.
     */
    public void checkClockLag() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Prints a decoded line.
     * @param args ignored
     */
    public static void printReport(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Prints a decoded line.
     * @param args ignored
     */
    public static void printSummaryLine(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Returns current time marker.
     * @return current date/time
     */
    public Date currentDateValue() {
        return new Date();
    }

    /**
     * Returns current time marker.
     * @return current date/time
     */
    public Date currentDateMarker() {
        return new Date();
    }

    /**
     * Returns current time marker.
     * @return current date/time
     */
    public Date currentDateSnapshot() {
        return new Date();
    }
}
