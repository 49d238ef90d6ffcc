/*
 * Supplies the current instant as a new Date from several interchangeable getters, plus a method
 * that always fails; nothing is shared between calls.
 */
package com.norroza.hutou.wshnxv21;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProvider {
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // Wrapping the checked exception lets the method omit a throws clause, and the caught
            // Exception becomes the cause.
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }
}
