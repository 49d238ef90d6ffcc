/*
 * Stateless helpers: three methods each raise a checked Exception and rethrow it as a
 * RuntimeException, one compares clock readings to choose among three decoded messages, one loops
 * ten times with no body, and two return the current Date.
 */
package com.norroza.hutou.zaisht19;

import StringKeys.StringDecoder;

import java.util.Date;

public class ExceptionDateHelper {

    public void throwErrorOne() {
        try {
            // Callers receive a RuntimeException, not the checked type, so they need no throws
            // clause to call this.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTime() {
        long currentTime = System.currentTimeMillis();
        // A read of 2000 followed by 1999 enters this branch; that requires the wall clock to move
        // backwards between the reads.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwErrorTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorThree() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // get date
    public Date getDateOne(){
        // A fresh Date per call, set to the time the line executes.
        return new Date();
    }
    // run loop
    public void runLoop() {
        // The loop stops once i reaches 10, after ten passes with nothing done.
        for (int i = 0; i < 10; i++)

        {

        }
    }
    // get date
    public Date getDateTwo(){
        return new Date();
    }
}
