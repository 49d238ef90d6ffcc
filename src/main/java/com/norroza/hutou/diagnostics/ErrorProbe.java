/*
 * Throws a RuntimeException wrapping a checked Exception on request and prints decoded text
 * through four static methods that ignore their arguments. Two getters return the current date,
 * there are no fields, and no method calls another.
 */
package com.norroza.hutou.diagnostics;

import StringKeys.StringDecoder;

import java.util.Date;

public class ErrorProbe  {
    public void throwWrappedError() {
        try {
            // The exception is caught at once and rethrown wrapped, so callers see an unchecked
            // exception with the original as its cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printIntro(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printOutro(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printMarker(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date timeNowStamp() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }
}
