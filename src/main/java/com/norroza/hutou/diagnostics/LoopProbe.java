/*
 * Three methods end by throwing a RuntimeException that wraps a checked Exception, and one static
 * method prints decoded text. Two getters return the current date and one method runs an empty
 * ten-step loop, all independent and sharing no state.
 */
package com.norroza.hutou.diagnostics;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopProbe  {
    public void raiseLoopError() {
        try {
            // Wrapping lets callers handle the failure without a throws clause, and the decoded
            // text is the message of the cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapLoopError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwLoopFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * dateLoopStart and dateLoopEnd are not tied to runLoop, and each returns the time of its own
     * call.
     */
    public Date dateLoopStart() {
        return new Date();
    }

    public void runLoop() {
        for (int i = 0; i < 10; i++) {
            // busy loop
        }
    }

    public Date dateLoopEnd() {
        return new Date();
    }
}
