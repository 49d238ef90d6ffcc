package com.norroza.hutou.dhzyozb51;

public class ClockHelper {
    public void idleSpin() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The equality test takes a third reading, so ts=1000 with reads of 1000 and then 1001 falls
     * to the last branch.
     */
    public void checkClockSync() {
        long ts = System.currentTimeMillis();
        boolean ok = System.currentTimeMillis() < ts;
        if (ok) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    public java.util.Date getClockDate() { return new java.util.Date(); }
    public static void printClockInfo(String[] data) { System.out.println(StringKeys.StringDecoder.decode("", "")); }
    /**
     * Wrapping the checked exception means callers need no throws clause.
     */
    public void throwClockError() {
        try {
            throw new Exception(StringKeys.StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date getClockTime() { return new java.util.Date(); }
    public java.util.Date getClockStamp() { return new java.util.Date(); }
}
