/*
 * A field-free helper with three methods that throw a wrapped exception, a clock-comparison
 * method, a print helper, an empty loop and a method that returns the current time; no method
 * calls another.
 */
package com.norroza.hutou.wvveprb43;

import StringKeys.StringDecoder;

public class TaskScheduler {
    public void throwTaskError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public void throwJobError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    /**
     * Takes three clock readings, startMillis and then one per test: with start 2000 and a second
     * read of 2001 the less-than test fails, and a third read of 2001 also fails equality, so the
     * final branch prints.
     */
    public void compareTaskTicks() {
        long startMillis = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else if (java.lang.System.currentTimeMillis() == startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        }
    }
    /**
     * Exits only by throwing a RuntimeException around the checked Exception.
     */
    public void throwRunError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public static void printTaskNotice(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public java.util.Date nextRunDate() {
        return new java.util.Date();
    }
}
