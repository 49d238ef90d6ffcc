/*
 * Stateless helpers that print a StringDecoder result, return the current Date, compare successive
 * clock reads and raise unchecked exceptions; none shares data with another, so calls may come in
 * any order.
 */
package com.norroza.hutou.demo2;

import StringKeys.StringDecoder;

public class FailureHelper {

    public void loopPause() {
        for (int pass = 0; pass < 10; pass++) {
        }
    }

    public static void printSummary(final String[] summary) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwIssue() {
        try {
            // Thrown and caught at once so it can be rethrown as the cause of an unchecked
            // exception without a throws clause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public java.util.Date todayDate() {
        return new java.util.Date();
    }

    public void compareTime() {
        long beforeMs = System.currentTimeMillis();
        // A later reading is less than beforeMs only if the wall clock was set back between the
        // two reads.
        if (System.currentTimeMillis() < beforeMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == beforeMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwProblem() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void throwFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }
}
