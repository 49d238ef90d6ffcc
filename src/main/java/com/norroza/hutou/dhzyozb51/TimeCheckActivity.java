/*
 * An Activity that shows its layout when created and bundles two clock-comparison printers, two
 * wrapped-exception throwers, a static printer, a current-date getter and an empty loop.
 * compareClock and logTimeOrder run the same steps, and neither reads nor writes a field, so they
 * may be called in either order or repeatedly.
 */
package com.norroza.hutou.dhzyozb51;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeCheckActivity extends Activity {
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
            // Wrapping turns the checked Exception into an unchecked one, so a caller catching
            // RuntimeException can reach the decoded message through getCause.
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.wef_com_norroza_hutou_dhzyozb51_activity_tltwxc2);
    }

    public void raiseError() {try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }}

    public void logTimeOrder() {
        long startTime = System.currentTimeMillis();
        // startTime is taken first and only later readings are compared with it. On a fast device
        // both reads often fall in the same millisecond, which takes the equality branch.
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
    public Date currentDate() {
          return new java.util.Date();
    }

    public void spinDelay() {
        for (int i = 0; i < 10; i++) { 
        } 
    }
}
