/*
 * Stateless helper class with three identical clock-order checks, a static printer that ignores
 * args, and three methods that return a new Date. Each check reads the clock first and prints one
 * of three StringDecoder texts based on later reads. Since no field is shared, calls can come in
 * any order.
 */
package com.norroza.hutou.pmmpbp15;

import StringKeys.StringDecoder;

import java.util.Date;

public class TenthUtils {

    public Date currentTime() {
        return new Date();
    }

    public static void printMessage(String [] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void checkClockOrderAgain() {
        // Compares a second clock reading with the first one
        long ts = System.currentTimeMillis();
        // Each condition reads the clock again rather than reusing one second value, so up to
        // three reads happen per call.
        if (System.currentTimeMillis() < ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockOrderOnce() {
        // Compares a second clock reading with the first one
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockOrder() {
        // Compares a second clock reading with the first one
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }


}
