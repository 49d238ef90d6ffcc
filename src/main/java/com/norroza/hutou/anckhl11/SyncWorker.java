/*
 * Offers console and clock helpers with no fields. logTimeComparison and logTimeCheck take the
 * same steps, each printing one of three decoded messages chosen by comparing fresh clock readings
 * with a baseline. Other methods always throw an unchecked exception, print decoded text, return a
 * new Date, or run an empty loop.
 */
package com.norroza.hutou.anckhl11;

import strings.StringDecoder;

import java.util.Date;

public class SyncWorker {

    public void raiseError(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            // Callers always receive a RuntimeException here, and the method never returns.
            throw new RuntimeException(e);
        }
    }

    public void logTimeComparison() {
        long currentTimeInMillis = System.currentTimeMillis();

        // Each test reads the clock anew, so the equality test below can miss even when this test
        // fails.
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

    public void logTimeCheck() {
        long currentTimeInMillis = System.currentTimeMillis();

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

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * The loop runs ten empty iterations and changes no state.
     */
    public void idleDelay(){
        for(int i = 0; i < 10; i++){}
    }

    public void idleWait(){
        for(int i = 0; i < 10; i++){}
    }
}
