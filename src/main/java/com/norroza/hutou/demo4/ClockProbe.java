/*
 * A plain class with no fields and no Android dependency. Each clock method takes a base reading
 * of System.currentTimeMillis and prints one of three decoded lines, depending on later reads
 * being earlier than, equal to, or after that base. Two methods always throw, and two static
 * printers ignore their arguments. None of the methods calls another, so they can be called in any
 * order.
 */
package com.norroza.hutou.demo4;

import StringKeys.StringDecoder;

public class ClockProbe {

    /**
     * Wrapping turns the checked Exception into an unchecked one, so the caller gets a
     * RuntimeException with the original as its cause.
     */
    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Each comparison makes its own clock call. With a start of 500, re-reads of 500 then 500 take
     * the middle branch, while re-reads of 500 then 501 skip both tests and reach the last branch.
     */
    public void checkClockDrift() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Same as rethrowAsRuntime: it throws every time and never reaches a normal return.
     */
    public void wrapAndThrow() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way test. A backwards step of the wall clock, for example from a time sync, is
     * the only way into the first branch.
     */
    public void checkClockSkew() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Static, so it needs no instance. Its args are unused, and null or empty arrays behave the
     * same.
     */
    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Identical to checkClockDrift, with the same two fresh reads after the base reading.
     */
    public void verifyClockOrder() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

}
