/*
 * A plain class with no fields. One method compares fresh clock readings to a stored one and
 * prints a decoded string for the outcome. Another always throws a wrapped exception, one static
 * method prints a decoded line, one loops ten times with no work, and three return a new Date each
 * call.
 */
package com.norroza.hutou.pkjbfsb44;

import StringKeys.StringDecoder;

public class SampleHelperC {

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
            
        }
    }

    public java.util.Date timestampNow() {
        return new java.util.Date();
    }

    public void compareClockTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // A reading lower than the stored one happens only if the system clock is set back between
        // the two calls.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public java.util.Date nowDate() {
        return new java.util.Date();
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // The checked Exception becomes the cause, so the thrown RuntimeException carries its
            // decoded message.
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public java.util.Date createTimestamp() {
        return new java.util.Date();
    }
}
