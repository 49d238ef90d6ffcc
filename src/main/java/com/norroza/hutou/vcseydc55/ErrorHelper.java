/*
 * Holds instance and static helpers with no state between calls. throwWrapped, failFast and
 * raiseError share one body that always ends in a RuntimeException. printMessage writes decoded
 * text without needing an instance, and the three loop methods each run ten empty passes.
 */
package com.norroza.hutou.vcseydc55;

import StringKeys.StringDecoder;

public class ErrorHelper {

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // Wraps the checked Exception so it can leave a method with no throws clause, keeping
            // the original as the cause.
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void failFast() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void pauseLoop() {
        int limit = 10;
        // The body is empty, so the loop only steps k from 0 up to 9 before returning.
        for (int k = 0; k < limit; k++) {
        }
    }

    public void idleLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }

    public void spinLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }
}
