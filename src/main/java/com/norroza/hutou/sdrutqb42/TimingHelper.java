/*
 * A stateless helper with three methods that share one algorithm. Each saves a single clock
 * reading, compares it with new readings taken inside its conditions, and prints one of three
 * decoded messages. A static method prints one decoded message, and currentDate returns the time
 * of the call.
 */
package com.norroza.hutou.sdrutqb42;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimingHelper {

    /**
     * The saved value is read once, but each test reads the clock afresh: a saved 4000, then
     * re-reads of 4000 and 4001, makes both tests fail and prints the third message.
     */
    public void printTimeComparison() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when the wall clock moved backward between the two reads, for example after a
        // system time change.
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
     * Has the same logic as printTimeComparison, so the outcome rests only on the clock readings
     * made during the call.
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


    /**
     * The third copy of the same comparison; a change to the message choice has to be made in all
     * three methods to keep them alike.
     */
    public void checkClockTicks() {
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
     * Static, so it can be called without a TimingHelper instance; the args array is never read.
     */
    public static void printMessage( String[] args) {
        System.out.println( StringDecoder.decode("", ""));
    }

    /**
     * Returns a new Date for the moment of the call.
     */
    public Date currentDate() {
        return new Date();
    }



    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }



}
