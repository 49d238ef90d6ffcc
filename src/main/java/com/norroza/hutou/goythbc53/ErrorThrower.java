/*
 * Clock-comparison helpers, empty loops and two methods that always fail with a wrapped exception.
 * There are no fields, so each method works only from the current clock and its own locals.
 */
package com.norroza.hutou.goythbc53;

import StringKeys.StringDecoder;

public class ErrorThrower {
    public void pause() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkLatency() {
        long start = System.currentTimeMillis();
        // A later currentTimeMillis reading can be lower than start only when the system time is
        // adjusted backwards.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            // This comparison uses a fresh reading. If start is 500 and this read returns 501, the
            // else branch runs even though the read before it may have matched.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void idle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkDelay() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseFailure() {
        // The thrown Exception is caught by the very next clause and rethrown as its cause inside
        // a RuntimeException, so callers see only the unchecked type.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkPeriod() {
        // This method behaves like checkDelay; only the local is named now instead of start.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
