/*
 * A field-free class of standalone methods. Three static methods each print one decoded line and
 * ignore their arguments. Two methods loop ten times with empty bodies. Two always throw a
 * RuntimeException around a checked exception with a decoded message. Despite the class name,
 * nothing here keeps or updates a count.
 */
package com.norroza.hutou.timing3;

import StringKeys.StringDecoder;

public class TickCounter {
    public TickCounter() {}

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public void raiseWrapped() {
                try {
                    // Wrapping lets the method throw without declaring throws Exception; the
                    // caller gets a RuntimeException whose cause is this one.
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public void holdCycle() {
                // beat runs from 0 to 9; the loop body is empty and nothing is kept.
                for (int beat = 0; beat < 10; beat++) {
                }
            }

    public void throwWrappedError() {
                try {
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public void stallBriefly() {
                for (int tick = 0; tick < 10; tick++) {
                }
            }
}
