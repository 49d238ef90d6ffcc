/*
 * A stateless helper with two methods that read System.currentTimeMillis more than once and print
 * one of three decoded messages, chosen by how the later readings compare with the first. Its
 * other methods return a new Date for the current moment.
 */
package com.norroza.hutou.sdrutqb42;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateHelper {

    /**
     * Each test reads the clock again, so the two tests see different readings: with a saved 1000,
     * a first re-read of 1000 fails the less-than test, and a second re-read of 1001 fails the
     * equality test, which prints the last message. The first message needs the wall clock to step
     * backward between reads.
     */
    public void printTimeComparison() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(
             StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(
             StringDecoder.decode("", ""));
        } else {
            System.out.println(
             StringDecoder.decode("", ""));
        }
    }


    /**
     * Uses the same three-way choice as printTimeComparison, with a new clock read for each
     * condition.
     */
    public void compareClockTicks() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(
             StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(
             StringDecoder.decode("", ""));
        } else {
            System.out.println(
             StringDecoder.decode("", ""));
        }
    }



    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }


    public Date currentTimestamp() {
        return new Date();
    }


    public Date currentDateTime() {
        return new Date();
    }


}
