/*
 * Holds unrelated helpers: three ten-iteration loops with empty bodies, two methods that each
 * return a new Date for the moment of the call, and two static printers of decoded text that
 * ignore their argument.
 */
package com.norroza.hutou.demo2;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateDemo {

    public void spinTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopThird() {
        for (int i = 0; i < 10; i++) { }
    }

    public static void printAlpha(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinOnce() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date dateLater() {
        return new Date();
    }

    public Date dateNow() {
        return new Date();
    }

    public static void printBeta(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
