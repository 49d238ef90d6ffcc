/*
 * A stateless helper whose two throwing methods never return normally, each turning a checked
 * Exception into a RuntimeException. One method compares clock readings and prints the matching
 * string, one static method prints a line, and three methods run ten-step loops with empty bodies.
 */
package com.norroza.hutou.rjmnsa0;

import StringKeys.StringDecoder;

public class FaultLoop {

    /**
     * Wrapping keeps the original exception as the cause, so a stack trace shows both.
     */
    public void throwWrappedFault() {
        try {
            // 故意抛异常
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure() {
        try {
            // 故意抛异常
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The equality test takes a reading separate from the first test, so the branch chosen depends
     * on two later reads, not one.
     */
    public void checkClockSkew() {
        long previousClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousClock) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == previousClock) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countLoop() {
        for (int i = 0; i < 10; i++) {}
    }

}
