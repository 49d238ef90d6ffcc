/*
 * Plain helper with no fields, so its methods are independent: two always throw, static ones print
 * a line from StringDecoder, one compares clock reads, one loops ten times and one returns the
 * current time.
 */
package com.norroza.hutou.fnwksfc57;

import StringKeys.StringDecoder;

import java.util.Date;

public class DiagnosticsHelper {
    public void reportClockStatus() {
        long firstTick = System.currentTimeMillis();

        // The saved firstTick is compared with fresh reads, so the branches mean earlier, the same
        // millisecond twice, or later; wall-clock time set back between reads hits the first
        // branch.
        if (System.currentTimeMillis() < firstTick) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == firstTick) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printInfo(String[] info) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWarning(String[] warning) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinCounter() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    public Date newDate() {
        return new Date();
    }
}
