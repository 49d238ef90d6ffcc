/*
 * Groups helpers that share no state: a clock comparison that prints one of three
 * StringDecoder.read results, ten-step loops with empty bodies, a static printer, a method that
 * ends by throwing a RuntimeException, and a current-time getter. No method calls another, so they
 * can be called in any order.
 */
package com.norroza.hutou.zawlqab26;

import StringKeys.StringDecoder;

import java.util.Date;

public class BackgroundWorker {

    public void checkWorkerClock() {
        long now = System.currentTimeMillis();
        // Reports whether the clock went back, stood still or moved on since the first reading
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.read("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.read("", ""));
        } else {
            System.out.println(StringDecoder.read("", ""));
        }
    }

    public void pauseWorkerB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseWorkerA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleWorker() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printWorkerNotice(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    public void throwWorkerError() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            // Wrapping the checked Exception means no throws clause is needed; the caller gets a
            // RuntimeException whose cause holds the decoded message.
            throw new RuntimeException(ex);
        }
    }

    public Date getWorkerDate() {
        return new Date();
    }

}
