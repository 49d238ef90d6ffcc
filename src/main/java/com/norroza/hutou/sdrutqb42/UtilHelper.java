/*
 * A stateless helper. Two of its methods save one System.currentTimeMillis reading and print one
 * of three decoded messages, depending on how fresh readings compare with it. Other methods print
 * a decoded string, throw a wrapped exception, or return the current Date. No method depends on
 * another, so call order does not matter.
 */
package com.norroza.hutou.sdrutqb42;

import StringKeys.StringDecoder;

import java.util.Date;

public class UtilHelper {

    /**
     * With a saved 6000, a first re-read of 6000 fails the less-than test, and a second re-read of
     * 6001 fails the equality test, so the else branch prints.
     */
    public void printTimeComparison() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reached only if the wall clock is set back between reads, since currentTimeMillis is not
        // monotonic.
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
     * Uses the same algorithm as printTimeComparison; each condition makes its own clock read.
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


    /**
     * Static and free of state; args may be null because it is never used.
     */
    public static void printMessage( String[] args) {
        System.out.println( StringDecoder.decode("", ""));
    }


    /**
     * A copy of the same three-way comparison, with the result decided only by clock reads made
     * during the call.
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
     * Never returns: the checked Exception is wrapped in a RuntimeException, which becomes the
     * only thing the caller sees.
     */
    public void throwWrapped() {
        try {
            throw new Exception( StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }



    /**
     * Each call allocates a new Date set to the current time.
     */
    public Date currentDate() {
        return new Date();
    }


}
