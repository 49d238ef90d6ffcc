/*
 * Five methods run the same check: they record the clock, then print one of three messages
 * according to whether a later reading is below, equal to or past the first. There are no fields,
 * so the methods are independent and their order does not matter. A static printer and an empty
 * ten-step loop complete the class.
 */
package com.norroza.hutou.dhzyozb51;

import StringKeys.StringDecoder;

public class TimeComparer {
    public void compareClock() {
        long startTime = System.currentTimeMillis();
        // The clock is read again here rather than stored, so the two tests see different values.
        if (System.currentTimeMillis() < startTime) {
    
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == startTime) {
        
            System.out.println(StringDecoder.decode("",""));
        } else {
    
            System.out.println(StringDecoder.decode("",""));
        }
    }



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

    public void compareTime() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
    
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == startTime) {
        
            System.out.println(StringDecoder.decode("",""));
        } else {
    
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void verifyClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
    
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == startTime) {
        
            System.out.println(StringDecoder.decode("",""));
        } else {
    
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void reportClock() {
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
    public void spinDelay() {
        for (int i = 0; i < 10; i++) { 
        } 
    }
}
