/*
 * Compares successive wall-clock readings and prints one of three decoded messages depending on
 * whether time went back, stood still or moved on; it also offers static one-line printers, an
 * idle loop and a fresh-Date factory. No fields exist, so calls share no state and need no order.
 */
package com.norroza.hutou.fneywac52;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockProbe {
    /**
     * Each test re-reads currentTimeMillis, so with now at 1000, reads of 1000 then 1001 skip the
     * first branch and also fail the equality, landing in the last.
     */
    public void checkClockOrder() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockStable() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockSkew() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printStartupBanner(String[] args) {
        // Ignores args and writes one decoded line to standard output.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStartupFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
