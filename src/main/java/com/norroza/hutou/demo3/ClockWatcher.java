/*
 * Three methods read the wall clock, read it again, and print one of three decoded lines depending
 * on whether time went backwards, stayed within the same millisecond, or moved forward. Two of
 * them, compareClockTicks and verifyClockOrder, hold identical logic and share no state. The other
 * methods each run a ten-pass loop with an empty body and return nothing.
 */
package com.norroza.hutou.demo3;

import strings.StringDecoder;

public class ClockWatcher {
    public void compareClockTicks() {
        long now = System.currentTimeMillis();
        // This branch is taken only when the wall clock was set back between the two reads,
        // because currentTimeMillis can step backwards.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void verifyClockOrder() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void busyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void delayLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
