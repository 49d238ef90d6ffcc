/*
 * Writes decoded lines to standard output through three static methods that ignore their args, and
 * also offers an always-throwing method, an idle loop and two methods that each build a new Date.
 */
package com.norroza.hutou.fneywac52;

import StringKeys.StringDecoder;

import java.util.Date;

public class MessageLogger {
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public static void printLogBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printLogNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printLogFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinIdle() {
        // Ten empty iterations; it returns without touching any state.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public Date lastDate() {
        return new Date();
    }
}
