/*
 * Prints one of three decoded messages depending on how repeated wall-clock readings compare with
 * a captured one, and offers a static decoded-message printer and a current-instant getter; the
 * class keeps no fields, so each method stands alone.
 */
package com.norroza.hutou.wshnxv21;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateReporter {
    public void reportClock() {
        long epochMs = System.currentTimeMillis();

        // A reading below the captured value happens only if the system clock is set back between
        // the two reads.
        if (System.currentTimeMillis() < epochMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == epochMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public void idleLoopThree() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void idleLoopFour() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}
