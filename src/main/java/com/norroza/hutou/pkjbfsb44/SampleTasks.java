/*
 * A plain class with no shared state. One method stores a clock reading and prints one of three
 * decoded strings depending on how later readings compare with it. One always throws a wrapped
 * exception, three static methods print one decoded line each, one loops ten times without work,
 * and one returns the current Date.
 */
package com.norroza.hutou.pkjbfsb44;

import StringKeys.StringDecoder;

public class SampleTasks {

    public void compareClockTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            // Each branch test reads the clock again. Example: start 3000, then 3000, then 3001,
            // which falls through to the final else.
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        // The static print helpers never touch args, so null is fine.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
            
        }
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }
}
