/*
 * A stateless class whose helpers throw a new checked exception and rethrow it wrapped in a
 * RuntimeException, or print decoded lines. One prints based on clock reads, and one runs a
 * ten-pass empty loop. Nothing is shared between methods, so call order does not matter.
 */
package com.norroza.hutou.doeefpb41;

import StringKeys.StringDecoder;

public class ErrorWrapper {

    public void throwWrappedError() {
        try {
            // The try block throws unconditionally, and the catch rethrows with that Exception as
            // cause. Callers receive only unchecked exceptions.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseRuntimeError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockSkew() {
        // Three independent clock reads drive the branch. The second read is tested for being
        // below the first, and the third for equality with it.
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    public void wrapInRuntimeError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The args array is unused, so any value, null included, gives the same output.
     */
    public static void printDebugNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    public static void printErrorNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    public void idleSpinLoop() {
        // The empty body runs for i from 0 to 9, and no state changes.
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }
}
