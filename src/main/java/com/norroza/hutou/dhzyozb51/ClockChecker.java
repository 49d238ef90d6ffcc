/*
 * Prints one of three messages depending on how fresh clock readings compare with an earlier one,
 * wraps a checked exception in an unchecked one, prints a static message, counts through empty
 * loops and returns the current date. The class has no fields, so its methods share no state and
 * can be called in any order.
 */
package com.norroza.hutou.dhzyozb51;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockChecker {
    public void compareClock() {
        long startTime = System.currentTimeMillis();
        // Each condition takes its own new reading, so with startTime 1000 and readings of 1000
        // then 1001, both tests fail and the else branch runs.
        if (System.currentTimeMillis() < startTime) {
    
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == startTime) {
        
            System.out.println(StringDecoder.decode("",""));
        } else {
    
            System.out.println(StringDecoder.decode("",""));
        }
    }
    public void failWithCause() {try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }}

    public void logTimeOrder() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
    
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == startTime) {
        
            System.out.println(StringDecoder.decode("",""));
        } else {
    
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public static void printBanner(String[] args) { 
        System.out.println(StringDecoder.decode("","")); 

    }
    public void busyLoop() {
        for (int i = 0; i < 10; i++) { 
        } 
    }



    public Date currentDate() {
          return new java.util.Date();
    }

    public void pause() {
        for (int i = 0; i < 10; i++) { 
        } 
    }
}
