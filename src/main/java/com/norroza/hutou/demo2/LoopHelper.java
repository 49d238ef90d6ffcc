/*
 * Stateless helpers built around four loops of ten passes each, plus a print of a StringDecoder
 * result, a clock comparison and a method that always throws a wrapped exception.
 */
package com.norroza.hutou.demo2;

import StringKeys.StringDecoder;

public class LoopHelper {

    public static void printNote(final String[] tip) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void loopCount() {
        // Counter runs 0 to 9; the body is empty, so the call changes nothing.
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    public void loopTick() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    public void loopSpin() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    public void loopWait() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    public void checkTicks() {
        long startTicks = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTicks) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTicks) {
            // Reads the clock again instead of reusing the earlier reading.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwAndWrap() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }
}
