/*
 * Plain helper class with no fields whose methods each work alone: a thrower of a wrapped
 * exception, static printers of StringDecoder text, a clock-order check, empty counting loops and
 * a current-date reader.
 */
package com.norroza.hutou.pmmpbp15;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockUtils {

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printNotice(String [] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void checkClockOrder() {
        // Compares a second clock reading with the first one
        long ts = System.currentTimeMillis();
        // currentTimeMillis follows wall-clock time, so this branch runs only if the clock is set
        // back between the two reads. The next test takes a third reading rather than reusing this
        // one.
        if (System.currentTimeMillis() < ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String [] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void countToTen() {
        int x;
        for (x = 0; x < 10; x++)
            ;
    }

    public void countToTenAgain() {
        int x;
        for (x = 0; x < 10; x++)
            ;
    }

    public Date currentDate() {
        return new Date();
    }


}
