/*
 * Provides clock and console helpers with no fields, so calls can run in any order. Three methods
 * return a new Date for the moment of the call, one prints one of three decoded messages chosen by
 * comparing clock readings, and one always fails with an unchecked exception.
 */
package com.norroza.hutou.aeodxhb33;

import strings.StringDecoder;

import java.util.Date;

public class ClockUtil2 {

    public void idleDelay(){
        for(int i = 0; i < 10; i++){}
    }

    public Date todayDate() {
        return new Date();
    }

    public void logTimeComparison() {
        long currentTimeInMillis = System.currentTimeMillis();

        // The clock is read again here and once more in the next test, so the two tests can see
        // different times.
        if (System.currentTimeMillis() < currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else if (System.currentTimeMillis() == currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else {
            System.out.println(StringDecoder.decode("",
                    ""));
        }
    }

    public void raiseError(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            // The checked Exception is wrapped so the method needs no throws clause, and it never
            // returns normally.
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }

    public Date nowDate() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }
}
