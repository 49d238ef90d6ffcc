/*
 * Holds one static method that prints a single line from StringDecoder.decode and several instance
 * methods that each return a new Date for the moment of the call. The class has no fields, so all
 * instances behave alike.
 */
package com.norroza.hutou.demo;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProvider {

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        // Two calls may return different times, differing by the time elapsed between them.
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date createDate() {
        return new Date();
    }

    public Date timestampDate() {
        return new Date();
    }

    public Date nowDate() {
        return new Date();
    }
}
