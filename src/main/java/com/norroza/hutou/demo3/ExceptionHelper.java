/*
 * Mixes four unrelated kinds of helper: two ten-pass empty loops, two methods that always rethrow
 * a checked exception as a RuntimeException, a clock-comparison method, and a Date factory. One
 * static method prints a single decoded line. The class holds no fields, so no method depends on
 * another having been called.
 */
package com.norroza.hutou.demo3;

import strings.StringDecoder;

import java.util.Date;

public class ExceptionHelper {
    public void waitIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwNestedFault() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // The checked exception is chained as the cause, so a stack trace shows both the
            // RuntimeException and the original.
            throw new RuntimeException(ex);
        }
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockTicks() {
        long tick = System.currentTimeMillis();
        // Reached only when the wall clock steps back between the read of tick and this one.
        if (System.currentTimeMillis() < tick) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == tick) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date makeTimeStamp() {
        // The returned Date holds the current millisecond time and is a new object on every call.
        return new Date();
    }

    public static void printAlert(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwWrappedFault() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
