/*
 * Holds helpers with no shared state: two current-time getters, three methods that build a checked
 * Exception from StringDecoder.read and rethrow it as a RuntimeException, a static printer and a
 * clock comparison printing one of three decoded strings. None calls another.
 */
package com.norroza.hutou.zawlqab26;

import StringKeys.StringDecoder;

import java.util.Date;

public class TaskRunner {

    /**
     * Each call creates its own Date, so changing a returned value never affects later calls.
     */
    public Date getTaskDate() {
        return new Date();
    }

    public Date getTaskTime() {
        return new Date();
    }

    public void raiseTaskFailure() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            // Wrapping spares a throws clause; the decoded message stays reachable via
            // getCause().getMessage().
            throw new RuntimeException(ex);
        }
    }

    public static void printTaskNotice(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    public void checkTaskClock() {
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

    /**
     * Same wrapping as raiseTaskFailure; no call returns normally.
     */
    public void failTask() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwTaskError() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
