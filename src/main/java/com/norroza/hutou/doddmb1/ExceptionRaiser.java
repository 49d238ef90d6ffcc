/*
 * Stateless helpers, two of which always throw. The rest print a line, idle or return the current
 * time.
 */
package com.norroza.hutou.doddmb1;

import StringKeys.StringDecoder;

import java.util.Date;

public class ExceptionRaiser {

    /**
     * The checked Exception is wrapped in a RuntimeException, so the method compiles without a
     * throws clause but never completes normally. raiseFailure behaves the same way.
     */
    public void throwSimple() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSeparator(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Ten iterations with no body; no state changes.
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date today() {
        return new Date();
    }
}
