package com.norroza.hutou.dhzyozb51;

public class TimeCheckHelper {

    /**
     * The first branch fires only when the second reading is less than ts; the else-if takes a
     * third reading for the equality test.
     */
    public void checkClockDrift() {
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

    /**
     * Ten empty iterations with no effect.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public void checkClockSkew() {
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

    public void spinBriefly() { for (int i=0; i<10; i++) {} }

    public java.util.Date getTimestamp() { return new java.util.Date(); }
    /**
     * With ts=7000, a read of 6999 prints the first message, reads of 7000 and 7000 print the
     * second, and reads of 7000 and 7002 print the third.
     */
    public void checkTimeJump() {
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

    public static void reportStatus(String[] args) { System.out.println(StringKeys.StringDecoder.decode("", "")); }

}
