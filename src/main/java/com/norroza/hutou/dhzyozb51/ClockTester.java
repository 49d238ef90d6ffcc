/*
 * Compares clock readings to pick a printed message, raises a wrapped exception in two identical
 * ways, prints a static message, runs empty counted loops and returns the current date. It holds
 * no fields.
 */
package com.norroza.hutou.dhzyozb51;

import StringKeys.StringDecoder;

public class ClockTester {
    public void compareClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
    
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == startTime) {
        
            System.out.println(StringDecoder.decode("",""));
        } else {
    
            System.out.println(StringDecoder.decode("",""));
        }
    }
    public void throwWrapped() {try {
            // Throwing and catching a checked Exception only to rethrow it as a RuntimeException
            // means this always fails, yet callers need no throws clause. The original stays
            // reachable through getCause.
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }}

    public void raiseError() {try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }}

    public static void printBanner(String[] args) { 
        System.out.println(StringDecoder.decode("","")); 

    }
    public java.util.Date currentDate() {
          return new java.util.Date();
    }

    public void spinDelay() {
        for (int i = 0; i < 10; i++) { 
        } 
    }


    public void idleWait() {
        for (int i = 0; i < 10; i++) { 
        } 
    }
}
