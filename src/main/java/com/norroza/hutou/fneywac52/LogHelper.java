/*
 * Static printers of decoded text, empty ten-step loops and a thrower, with no shared state.
 */
package com.norroza.hutou.fneywac52;

import StringKeys.StringDecoder;

public class LogHelper {

    public void waitShort() {
        for (int i = 0; i < 10; i++) {}
    }

    public static void printNotice(String[] args) {
        // args is ignored, so callers may pass null.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinPause() {
        for (int i = 0; i < 10; i++) {}
    }

    public void throwWrappedIssue() {
        try {
            // The exception is thrown only to be caught and wrapped, so callers see a
            // RuntimeException whose cause holds the message.
            throw new Exception(StringDecoder.decode("", ""));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printDetail(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }
}
