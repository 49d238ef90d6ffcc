/*
 * Stateless timing helpers. A method returns a fresh Date, a static method prints
 * StringDecoder.decode output, and another runs a ten-step empty loop. Two identical methods
 * compare a stored clock reading with fresh ones and print one of three decoded strings. Two
 * methods never return normally because they wrap a checked exception in an unchecked one.
 */
package com.norroza.hutou.timing;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeComparer {

    /**
     * A new Date per call at the current time.
     */
    public Date getCurrentDate() {
        return new Date();
    }
    
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }
    
    public void compareTimeToNow() {
        // Each test below takes its own reading. Example: stored 1000; a clock set back to 999
        // takes the first branch, while reads of 1000 and 1000 take the middle.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    
    public void checkTimeOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same comparison as compareTimeToNow.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    
    public void throwWrappedException() {
        // Caught and rethrown as a RuntimeException that carries this Exception as its cause.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void throwWrappedFailure() {
        try {
            // Same wrap-and-rethrow as throwWrappedException.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
