/*
 * An Activity that shows one layout when it is created and also carries clock-comparison printers,
 * a static message printer, empty counting loops and two methods that return the current date. It
 * has no fields, so nothing is shared between calls, and onCreate is its only lifecycle override.
 */
package com.norroza.hutou.dhzyozb51;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ClockDateActivity extends Activity {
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, because Android raises an error if an Activity's
        // onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView( R.layout.wef_com_norroza_hutou_dhzyozb51_activity_zvhsne4);
    }

    public void logTimeOrder() {
        long startTime = System.currentTimeMillis();
        // The clock reports wall time, so a backward change to the system clock between the two
        // reads is what makes this branch reachable.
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
    public java.util.Date currentDate() {
          return new java.util.Date();
    }


    public java.util.Date todayDate() {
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
