/*
 * Holds no state. Two methods always throw a RuntimeException wrapping a checked Exception, three
 * static methods print decoded text to standard output, and two loops run ten empty steps.
 */
package com.norroza.hutou.screens;

import StringKeys.StringDecoder;

public class FaultInjector {
    /**
     * A catch block can recover the decoded message through getCause().getMessage() on the thrown
     * RuntimeException.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch(Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void failWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch(Exception x) {
            throw new RuntimeException(x);
        }
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printHint(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    public void spinWait() {
        for(int i = 0; i < 10; i++) {}
    }

}
