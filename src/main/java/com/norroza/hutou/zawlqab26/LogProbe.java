/*
 * Collects stateless helpers: one that turns a checked Exception into an unchecked one, a clock
 * comparison, three static printers that each write one decoded line, and two ten-step loops.
 */
package com.norroza.hutou.zawlqab26;

import StringKeys.StringDecoder;

public class LogProbe {

    public void throwWrapped() {
        try {
            // decode runs before the throw, so an Exception it raises is wrapped the same way as
            // the one created here.
            throw new Exception( StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printTimeComparison() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printGreeting(String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWarning(String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
