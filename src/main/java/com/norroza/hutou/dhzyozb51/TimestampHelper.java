package com.norroza.hutou.dhzyozb51;

public class TimestampHelper {
    public void idleBriefly() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * A smaller second reading means the wall clock stepped backwards, which selects the first
     * message.
     */
    public void checkTimestampSkew() {
        long ts = System.currentTimeMillis();
        boolean skew = System.currentTimeMillis() < ts;
        if (skew) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    /**
     * With ts=300, a second read of 300 and a third read of 300 print the second message, while a
     * third read of 301 prints the third.
     */
    public void checkTimestampOrder() {
        long ts = System.currentTimeMillis();
        boolean order = System.currentTimeMillis() < ts;
        if (order) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    public void checkTimestampJump() {
        long ts = System.currentTimeMillis();
        boolean jump = System.currentTimeMillis() < ts;
        if (jump) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    /**
     * Both getters build a new Date from the current time on each call, so two calls can differ by
     * a few milliseconds.
     */
    public java.util.Date getOffsetTime() { return new java.util.Date(); }
    public java.util.Date getBaseTime() { return new java.util.Date(); }
    public void checkTimestampDrift() {
        long ts = System.currentTimeMillis();
        boolean drift = System.currentTimeMillis() < ts;
        if (drift) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }
}
