/*
 * Stateless helper class: three methods throw an unchecked wrapper exception, one static method
 * prints StringDecoder text, and three return a new Date for the current moment.
 */
package com.norroza.hutou.pmmpbp15;

import StringKeys.StringDecoder;

import java.util.Date;

public class FifthUtils {

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // Rethrowing as a RuntimeException turns the checked Exception into an unchecked one
            // and keeps the original as the cause.
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String [] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public void throwWrappedOnce() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedAgain() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentTime() {
        return new Date();
    }

    public Date currentTimestamp() {
        return new Date();
    }


}
