/*
 * Gathers helpers without state. One always throws a RuntimeException wrapping a checked
 * Exception, two static methods print decoded text, two return a new Date, and two run ten empty
 * iterations.
 */
package com.norroza.hutou.iqwkccc54;

import StringKeys.StringDecoder;

import java.util.Date;

public class ExceptionDemo {

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Static, so it runs without an instance of the class.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date tomorrowDate() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
