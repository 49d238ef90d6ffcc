/*
 * Groups four methods that loop i from 0 to 9 with empty bodies, two that return a fresh Date
 * holding the call time, and one static method that prints decoded text and ignores args.
 */
package com.norroza.hutou.demo2;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateLoopDemo {

    public void spinOnce() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinMore() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public static void printFirst(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinAgain() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinFourTimes() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date dateSnapshot() {
        return new Date();
    }
}
