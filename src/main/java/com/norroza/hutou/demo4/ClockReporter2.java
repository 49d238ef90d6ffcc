/*
 * A plain class with no Android dependency and no fields, holding independent console helpers.
 * Three methods read the wall clock twice or three times and print a decoded message picked by how
 * the readings compare. One always turns a checked exception into an unchecked one, main prints a
 * single decoded line, and two loops count to ten without doing anything else.
 */
package com.norroza.hutou.demo4;

import StringKeys.StringDecoder;

public class ClockReporter2 {

    public void reportClockState() {
        long now = System.currentTimeMillis();
        
        // The second reading happens only here. If it is not earlier, the else-if takes a third
        // reading, so the equal and later cases may test a different value than this one.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // Wrapping keeps the Exception as the cause, so its message stays reachable through
            // getCause().
            throw new RuntimeException(ex);
        }
    }

    public void reportClockOrder() {
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockDrift() {
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Lets the class run as a standalone Java program; args is never read.
     */
    public static void main(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void pauseBriefly() {
        // The loop body is empty, so the ten iterations change no state and add no measurable
        // delay; spinWait behaves the same.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
