/*
 * Stateless helpers: two methods that always throw wrapped exceptions, a clock comparison that
 * prints one of three decoded messages, one static print helper, two empty loops and one method
 * that returns the current time.
 */
package com.norroza.hutou.bnghoi8;

import strings.StringDecoder;

import java.util.Date;

public class TickChecker {

    /**
     * Converts a checked Exception into a RuntimeException, so every call exits by throwing.
     */
    public void throwInternal() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareTicks() {
        // ts is read once. The next two tests each read the clock again, and the first test that
        // matches picks which decoded message is printed.
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwOther() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public static void printSetting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Runs ten empty iterations and has no effect on any state.
     */
    public void pauseCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseRound() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentTimeValue() {
        return new Date();
    }
}
