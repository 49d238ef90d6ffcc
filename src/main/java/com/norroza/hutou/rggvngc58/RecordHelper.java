package com.norroza.hutou.rggvngc58;

import StringKeys.StringDecoder;

import java.util.Date;

public class RecordHelper {

    /**
     * Wraps and throws a runtime exception.
     */
    public void rethrowOnce() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints a decoded message.
     * @param args ignored
     */
    public static void printRecord(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Prints a decoded message.
     * @param args ignored
     */
    public static void printRecordTwo(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Prints a decoded message.
     * @param args ignored
     */
    public static void printRecordThree(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Prints a decoded message.
     * @param args ignored
     */
    public static void printRecordFour(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Returns current time marker.
     * @return current date/time
     */
    public Date currentDateMoment() {
        return new Date();
    }

    /**
     * Returns current time marker.
     * @return current date/time
     */
    public Date currentDateInstant() {
        return new Date();
    }
}
