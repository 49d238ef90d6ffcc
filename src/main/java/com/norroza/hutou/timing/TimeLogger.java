/*
 * Stateless helpers: a method returning a new Date at the current time, two static printers of
 * StringDecoder.decode output, and four methods that each run the same ten-step empty loop.
 */
package com.norroza.hutou.timing;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeLogger {

    public Date getCurrentDate() {
        return new Date();
    }

    public static void printGreeting(String[] args) {
        // args is not read; printError prints the same way.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printError(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void busyWait() {
        // Ten empty iterations; idleLoop, spinWait and pauseLoop run the identical loop.
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    public void idleLoop() {
        // 空闲循环
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }
}
