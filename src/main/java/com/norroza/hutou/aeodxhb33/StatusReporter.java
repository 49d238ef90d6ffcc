/*
 * Collects console and clock helpers with no fields. One method prints one of three decoded
 * messages depending on successive clock readings, and two static methods print decoded text. Two
 * always throw an unchecked exception, and the rest return the current Date or run an empty loop.
 */
package com.norroza.hutou.aeodxhb33;

import strings.StringDecoder;

import java.util.Date;

public class StatusReporter {

    public void logTimeComparison() {
        // Taken once as the baseline, and each following test reads the clock afresh.
        long currentTimeInMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else if (System.currentTimeMillis() == currentTimeInMillis) {
            // If the baseline is 1000, a second read gives 1000 and this third read gives 1001,
            // the test fails and the else branch prints.
            System.out.println(StringDecoder.decode("",
                    ""));
        } else {
            System.out.println(StringDecoder.decode("",
                    ""));
        }
    }

    public static void printAlert(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }

    public void idleDelay(){
        for(int i = 0; i < 10; i++){}
    }

    public Date currentDate() {
        return new Date();
    }

    public void raiseException(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
