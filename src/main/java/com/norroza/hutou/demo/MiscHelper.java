/*
 * A mixed helper with no fields. throwAndWrap always fails with an unchecked exception,
 * printFooter prints one decoded line, two methods each return a new Date for the current moment,
 * and the remaining methods run short counting loops.
 */
package com.norroza.hutou.demo;

import StringKeys.StringDecoder;

import java.util.Date;

public class MiscHelper {

    public void throwAndWrap() {
        try {
            // Every call ends here with a RuntimeException whose cause is the checked Exception
            // just thrown.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printFooter(String[] args) {
        // Writes one decoded line to standard output.
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        // A separate Date object per call, set to the time of the call.
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }
}
