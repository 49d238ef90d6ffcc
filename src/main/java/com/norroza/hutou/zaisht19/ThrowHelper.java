/*
 * Helpers with no fields: three methods end by throwing a RuntimeException that wraps a checked
 * Exception, one clock check prints one of three decoded messages, a static printer ignores its
 * arguments, and two loops run ten empty passes.
 */
package com.norroza.hutou.zaisht19;

import StringKeys.StringDecoder;

public class ThrowHelper {

    public void throwErrorOne() {
        try {
            // The caught Exception becomes the cause of the RuntimeException, so its decoded
            // message stays available through getCause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTime() {
        long currentTime = System.currentTimeMillis();
        // currentTime fixes the first reading; each later test calls the clock again rather than
        // reusing a single second reading.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static; args is not used, so passing null causes no error here.
     */
    static public void printMessage(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }

    // loop
    public void runLoopOne() {
        // Steps i from 0 to 9 with an empty body.
        for (int i = 0; i < 10; i++)

        {

        }
    }

    // loop
    public void runLoopTwo() {
        for (int i = 0; i < 10; i++)

        {

        }
    }
}
