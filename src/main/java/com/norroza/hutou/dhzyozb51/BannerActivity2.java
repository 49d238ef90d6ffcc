/*
 * Android activity whose onCreate shows a layout, plus helpers that compare successive wall-clock
 * readings, print messages and return the current date.
 */
package com.norroza.hutou.dhzyozb51;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class BannerActivity2 extends Activity {
    public void checkClock() {
        // Reads the clock once, then compares fresh readings against that value: each test calls
        // currentTimeMillis again, so the equality branch uses a later reading than the first test
        // did. The first branch is taken only if the wall clock was set back between calls;
        // equality means the later read fell in the same millisecond as the first.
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
        super.onCreate(savedInstanceState);
        setContentView( R.layout.wef_com_norroza_hutou_dhzyozb51_activity_udhscd3);
    }

    public void logTimeOrder() {
        // Same three-way comparison as checkClock.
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
    public static void printNotice(String[] args) { 
        System.out.println(StringDecoder.decode("","")); 

    }
    public static void printHeader(String[] args) { 
        System.out.println(StringDecoder.decode("","")); 

    }
    public void spinLoop() {
        for (int i = 0; i < 10; i++) { 
        } 
    }

    public Date currentDate() {
          // A new Date holds the time at the moment of the call.
          return new java.util.Date();
    }
}
