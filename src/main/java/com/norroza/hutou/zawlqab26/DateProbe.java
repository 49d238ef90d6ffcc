/*
 * Holds standalone helpers with no shared state: a method that never returns normally, a clock
 * comparison that prints one decoded line, and getters that each create a fresh Date stamped at
 * the moment of the call.
 */
package com.norroza.hutou.zawlqab26;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProbe {

    public void throwWrapped() {
        try {
            throw new Exception( StringDecoder.decode("", "") );
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printTimeComparison() {
        long now = System.currentTimeMillis();
        // Each condition reads the clock again. With now at 1000, a first read of 1000 is not
        // less, and a second read of 1001 is not equal, so the else branch prints.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date getCurrentDate() {
        return new Date();

    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getStartDate() {
        return new Date();

    }

    public Date getEndDate() {
        return new Date();

    }

    public Date getExpiryDate() {
        return new Date();

    }
}
