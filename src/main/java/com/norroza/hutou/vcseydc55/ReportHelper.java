/*
 * Holds helpers with no shared state. throwWrapped and raiseError always throw an unchecked
 * wrapper around a checked Exception. compareClock prints a decoded message chosen by how later
 * clock reads relate to a first snapshot. printMessage prints without an instance, currentDate
 * gives the current time, and two loops count to ten.
 */
package com.norroza.hutou.vcseydc55;

import StringKeys.StringDecoder;

import java.util.Date;

public class ReportHelper {

    public void throwWrapped() {
        try {
            // Since the catch wraps and rethrows, a caller always gets a RuntimeException with
            // this Exception as its cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock() {
        long snapshot = System.currentTimeMillis();
        // Three branches cover earlier, same and later readings. Each test calls the clock afresh
        // rather than sharing one second reading.
        if (System.currentTimeMillis() < snapshot) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if (System.currentTimeMillis() == snapshot) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        int limit = 10;
        // With an empty body the loop just steps k through 0 to 9 and exits.
        for (int k = 0; k < limit; k++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void pauseLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }
}
