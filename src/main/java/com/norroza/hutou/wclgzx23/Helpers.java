/*
 * Stateless helpers: two static methods that print a looked-up string, three getters that each
 * return a new Date for the current moment, an empty ten-step loop, and a method that never
 * returns normally.
 */
package com.norroza.hutou.wclgzx23;

import StringKeys.StringDecoder;

import java.util.Date;

public class Helpers {
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.lookup("", ""));
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.lookup("", ""));
    }

    public Date timestamp() {
        // A new object is made on each call, so a caller that changes it with setTime affects no
        // other caller.
        return new java.util.Date();
    }

    public Date currentDate() {
        return new java.util.Date();
    }

    public Date createdAt() {
        return new java.util.Date();
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.lookup("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
