/*
 * Stateless helpers: three static printers of StringDecoder.decode output, two methods that each
 * return a new Date at the current time, an exception-wrapping method that never returns normally,
 * and a ten-step empty loop.
 */
package com.norroza.hutou.timing;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateHelper {

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Same as getCurrentDate: a new Date at call time, so consecutive calls may differ by
     * milliseconds.
     */
    public Date getTimestamp() {
        return new Date();
    }

    public void throwWrappedException() {
        try {
            // Rethrown as a RuntimeException with this Exception as its cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        // 空闲循环
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }
}
