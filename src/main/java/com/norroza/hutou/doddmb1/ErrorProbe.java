/*
 * Three methods each build a checked exception with a decoded message and rethrow it wrapped in a
 * RuntimeException, so none of them returns normally. The rest print decoded messages chosen by
 * clock order, loop ten times, or return the current date.
 */
package com.norroza.hutou.doddmb1;

import StringKeys.StringDecoder;

import java.util.Date;

public class ErrorProbe {

    public void raiseWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception wrapped) {
            throw new RuntimeException(wrapped);
        }
    }

    public void failAndWrap() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception wrapped) {
            throw new RuntimeException(wrapped);
        }
    }

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception wrapped) {
            // Calling getCause on the thrown RuntimeException gives back the checked exception and
            // its decoded message.
            throw new RuntimeException(wrapped);
        }
    }

    public void checkClockOrder() {
        // Two fresh readings are compared against curMs, so the outcome can change between the two
        // tests.
        long curMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < curMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == curMs) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinTenTimes() {
        for (int j = 0; j < 10; j++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

}
