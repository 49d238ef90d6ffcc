/*
 * A field-free class of independent helpers with no Android dependency. One method prints a
 * decoded message picked by comparing two or three wall-clock readings. Two always throw an
 * unchecked exception around a checked one. A static method prints one decoded line and ignores
 * its argument, and three loops count to ten with empty bodies.
 */
package com.norroza.hutou.demo4;

import StringKeys.StringDecoder;

public class SpinProbe {

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockSkew() {
        long now = System.currentTimeMillis();
        
        // System.currentTimeMillis follows the wall clock, so this earlier-than-now case arises
        // only if the clock was adjusted backwards between reads.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // The try always throws, so the catch always runs and the method always exits with a
            // RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    /**
     * args is never read, so the output does not depend on it.
     */
    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinWait() {
        // Ten iterations of an empty body; no state changes and no timed pause.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
