/*
 * Its three throw methods each build a checked Exception with a decoded message and rethrow it
 * inside a RuntimeException, alongside a clock check, Date getters and a static printer. The
 * methods hold no state and can run in any order.
 */
package com.norroza.hutou.iqwkccc54;

import StringKeys.StringDecoder;

import java.util.Date;

public class ErrorRaiser {
    public void checkClockOrder() {
        long clock1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < clock1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == clock1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrapped() {
        // Catching and rewrapping turns the checked exception into an unchecked one; the original
        // stays reachable through getCause.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwNested() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwChained() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public Date getNowDate() {
        return new Date();
    }

    /**
     * Static, so it runs without an instance; args is not read.
     */
    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
