/*
 * Groups helpers that throw wrapped exceptions, print a line produced by StringDecoder.decode, and
 * return the current time as a Date. No state is shared, so the methods may be called in any
 * order.
 */
package com.norroza.hutou.screens;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * This class contains stub methods.
 */

public class ArgsUtil {

    public void raiseIoError() {
        try {
            // The checked Exception is caught just below and rethrown as a RuntimeException, so
            // callers get an unchecked failure with the original exception as its cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseParseError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseStateError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printUsageLine(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printUsageNotes(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date createdDate() {
        return new Date();
    }

    public Date modifiedDate() {
        return new Date();
    }
}
