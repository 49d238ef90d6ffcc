package com.norroza.hutou.vcseydc55;

import StringKeys.StringDecoder;

/**
 * Plain helpers with no fields, so their calls are independent. Two methods never return normally,
 * because each wraps a checked Exception in a RuntimeException. Two clock probes print a decoded
 * message chosen by how repeated System.currentTimeMillis reads compare with a stored start, two
 * static methods each print one decoded line, and a loop runs ten empty steps.
 */
public class ThrowTimingDemo {

    /**
     * The catch block converts the checked Exception, whose message comes from decode, into an
     * unchecked RuntimeException that keeps it as the cause.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOne() {
        // The clock is read up to three times: once for the stored start, once for the less-than
        // test and once for the equality test. Because the tests read separately, a start of 2000
        // followed by reads of 2000 and 2002 skips both early branches and prints the last
        // message.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == startTime) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    public void checkClockTwo() {
        long timerStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStart) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == timerStart) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Works like throwWrappedError, ending every call with a RuntimeException.
     */
    public void throwWrappedErrorTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints one decoded line, and args plays no part in the output.
     */
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFarewell(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Iterates ten times with an empty body, so the method has no observable result.
     */
    public void spinLoop() {
        for (int s = 0; s < 10; s++) {
        }
    }
}
