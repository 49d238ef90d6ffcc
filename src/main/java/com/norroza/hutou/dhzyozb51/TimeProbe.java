/*
 * Throws a wrapped exception, prints static messages through two printers that ignore their
 * arguments, runs three empty ten-step loops and returns the current time as a Date. It keeps no
 * fields.
 */
package com.norroza.hutou.dhzyozb51;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeProbe {
    public void throwWrapped() {try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }}

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("","")); 
        
    }
    public static void printBanner(String[] args) { 
        System.out.println(StringDecoder.decode("","")); 

    }
    public void spinDelay() {
        for (int i = 0; i < 10; i++) { 
        } 
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) { 
        } 
    }



    public void pauseLoop() {
        for (int i = 0; i < 10; i++) { 
        } 
    }

    public Date currentDate() {
          // Each call creates a new Date holding the current time in milliseconds since the epoch.
          return new java.util.Date();
    }
}
