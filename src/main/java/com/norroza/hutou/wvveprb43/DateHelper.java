/*
 * A plain helper with no fields whose methods each stand alone: three throw a wrapped exception,
 * one prints decoded text, and three return a new Date holding the moment of the call.
 */
package com.norroza.hutou.wvveprb43;

import StringKeys.StringDecoder;

public class DateHelper {
    /**
     * The checked Exception is wrapped in a RuntimeException, so the method exits only by throwing
     * an unchecked exception.
     */
    public void throwDateError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public void throwParseError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public void throwFormatError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public static void printDateNotice(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public java.util.Date todayDate() {
        return new java.util.Date();
    }

    /**
     * Returns the time of the call, like todayDate; two calls differ only by the milliseconds
     * between them.
     */
    public java.util.Date tomorrowDate() {
        return new java.util.Date();
    }

    public java.util.Date yesterdayDate() {
        return new java.util.Date();
    }
}
