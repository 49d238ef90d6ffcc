/*
 * A helper without fields holding two methods that throw a wrapped exception, three static methods
 * that print decoded text, and two empty ten-step loops.
 */
package com.norroza.hutou.wvveprb43;

import StringKeys.StringDecoder;

public class DemoHelper {

    /**
     * Catching the checked Exception and rethrowing it as the cause of a RuntimeException lets
     * callers skip a throws clause.
     */
    public void throwFirstError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public void throwSecondError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    /**
     * The args parameter is not read, so null is accepted.
     */
    public static void printFirstBanner(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }
    public static void printSecondBanner(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }
    public static void printThirdBanner(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public void idleOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
