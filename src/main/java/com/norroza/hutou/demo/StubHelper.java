/*
 * A field-free helper. throwAndWrap always raises a RuntimeException wrapping a checked Exception,
 * two static methods print decoded lines, two methods each return a new Date for the current
 * moment, and two methods run brief counting loops.
 */
package com.norroza.hutou.demo;

import StringKeys.StringDecoder;

import java.util.Date;

public class StubHelper {

    public void throwAndWrap() {
        try {
            // The catch always takes this exception and rethrows it unchecked, so no call returns
            // normally.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printBanner(String[] args) {
        // Writes one line to standard output; printSummary does the same.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date createDate() {
        // A new Date per call; nowDate behaves the same way.
        return new Date();
    }

    public Date nowDate() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
