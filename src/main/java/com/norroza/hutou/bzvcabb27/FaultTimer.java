/*
 * Provides methods that share no fields and need no call order: four end by throwing after
 * wrapping a checked Exception, two print one of three decoded messages chosen by comparing clock
 * reads, and one returns the current time.
 */
package com.norroza.hutou.bzvcabb27;

import StringKeys.StringDecoder;

import java.util.Date;

public class FaultTimer {
    /**
     * If the decode call itself throws, that exception propagates instead; otherwise the method
     * always ends with a RuntimeException whose cause holds the decoded message.
     */
    public void throwFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwThird() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFourth() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is read once for startTime and again for each test; for example, start 1000, a
     * read of 1000 for the first test and 1001 for the second skips both branches and prints the
     * third message.
     */
    public void checkClockOne() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockTwo() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date getDate() {
        return new Date();
    }

}
