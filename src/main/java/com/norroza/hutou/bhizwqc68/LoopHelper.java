/*
 * Field-free helper with a clock comparison that prints one of three decoded messages, one method
 * that always throws a wrapped exception, a static printer, a current-date factory and three empty
 * ten-step loops.
 */
package com.norroza.hutou.bhizwqc68;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopHelper {

    public void compareClock() {
        // Each later test re-reads the clock. For example, 300 then 300 passes neither "<" nor, if
        // the third read gives 301, "==", so the else message prints.
        long beginning = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginning)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == beginning)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The decode call sits inside the try, so an Exception from it is wrapped as well.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The array argument is not read, so null is accepted.
     */
    public static void printMessage(String[] leap){
        System.out.println(StringDecoder.decode("", ""));

    }
    public Date currentDate() {
        return new Date();
    }

    /**
     * Ten iterations with nothing in the body.
     */
    public void spinThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
