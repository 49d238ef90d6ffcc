/*
 * Field-free helpers: one method throws an unchecked exception wrapping a checked one, one
 * compares clock readings and prints a decoded message, one static method prints, three loops step
 * ten times with empty bodies, and one returns the current Date.
 */
package com.norroza.hutou.zaisht19;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopHelper {

    public void throwError() {
        try {
            // The try exists only so the checked Exception can be rewrapped as unchecked before
            // leaving the method.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTime() {
        long currentTime = System.currentTimeMillis();
        // With readings 700, 701 and 702, the first test fails because 701 is not below 700, the
        // second fails, and else prints.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    static public void printMessage(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }
    // run loop
    public void runLoop() {
        // The condition is checked eleven times and the body runs ten times, doing nothing.
        for (int i = 0; i < 10; i++)

        {

        }
    }

    // get date
    public Date getDate(){
        // The returned Date holds the instant of the call.
        return new Date();
    }
    // run loop
    public void runCounter() {
        for (int i = 0; i < 10; i++)

        {

        }
    }
    // run loop
    public void runTally() {
        for (int i = 0; i < 10; i++)

        {

        }
    }
}
