/*
 * Stateless helpers: two methods end by throwing a RuntimeException around a checked Exception,
 * two loops run ten empty iterations, and three methods return a Date for the call's instant.
 */
package com.norroza.hutou.zaisht19;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateLoopHelper {

    public void throwErrorOne() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // The RuntimeException keeps the checked Exception as its cause, reachable through
            // getCause.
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

    // run loop
    public void runLoopOne() {
        // i runs from 0 to 9 with no body, so the call has no visible result.
        for (int i = 0; i < 10; i++)

        {

        }
    }

    // run loop
    public void runLoopTwo() {
        for (int i = 0; i < 10; i++)

        {

        }
    }
    // get date
    public Date getDateOne(){
        // The Date reflects the system clock at the moment this line runs.
        return new Date();
    }
    // get date
    public Date getDateTwo(){
        return new Date();
    }

    // get date
    public Date getDateThree(){
        return new Date();
    }
}
