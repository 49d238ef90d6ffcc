package com.norroza.hutou.hdilytb45;

import StringKeys.StringDecoder;

/**
 * Stateless diagnostics helpers. They print decoded lines, chosen either unconditionally or by
 * comparing clock readings, or they always throw a RuntimeException that wraps a checked one.
 * There are no fields, so the methods can be called in any order.
 */
public class DiagnosticsLogger {
    /**
     * The try block exists only to turn a checked exception into an unchecked one. The original
     * Exception stays reachable as the cause.
     */
    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each condition calls currentTimeMillis again instead of reusing a single second reading.
     * Because the clock can advance between the two tests, the equality test may see a later value
     * than the less-than test did.
     */
    public void checkClockOrder() {
        long reference = System.currentTimeMillis();

        if (System.currentTimeMillis() < reference) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reference) {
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

    public void logTimeComparison() {
        long moment = System.currentTimeMillis();

        if (System.currentTimeMillis() < moment) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == moment) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Runs exactly ten iterations with an empty body. The method has no observable effect apart
     * from the time it takes.
     */
    public void idleLoop() {
        int i;
        for (i = 0; i < 10; i++) {
        }
    }
}
