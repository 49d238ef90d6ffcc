/*
 * Two static printers whose args parameter is never read, four empty ten-step loops and one method
 * that never returns normally.
 */
package com.norroza.hutou.fneywac52;

import StringKeys.StringDecoder;

public class CreditsHelper {

    public static void printLicense(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void delayTick() {
        for (int ii = 0 ; ii < 10 ; ii++) {}
    }

    public void busyWait() {
        for (int ii = 0; ii < 10; ii++){}
    }

    public static void printVersion(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleSpin() {
        for (int ii = 0; ii < 10; ii++){}
    }

    public void throwWrappedFatal() {
        try {
            // Whatever decode yields becomes the message of the cause wrapped below.
            throw new Exception(StringDecoder.decode("", ""));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
