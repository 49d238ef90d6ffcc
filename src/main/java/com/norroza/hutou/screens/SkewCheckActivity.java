/*
 * Shows one screen whose layout is set in onCreate and carries independent helpers: Date
 * factories, a static printer, a clock comparison that prints one of three decoded messages, two
 * empty loops and a method that always throws. The class has no fields, so calls need no order.
 */
package com.norroza.hutou.screens;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class SkewCheckActivity extends Activity {
    /**
     * Builds the Date from the clock at call time, so repeated calls give later or equal times
     * unless the system clock is reset.
     */
    public Date currentDate() {
        return new Date();
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * A new clock read is taken for each test. With start 2000, reads of 2000 then 2000 print the
     * middle message, and 2000 then 2001 print the last one.
     */
    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        }else if(System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        }else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void spinLoop() {
        for(int i = 0; i < 10; i++) {}
    }

    public Date freshDate() {
        return new Date();
    }

    /**
     * The caught Exception becomes the cause of the new RuntimeException, which keeps the original
     * message and stack trace.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch(Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void spinWait() {
        for(int i = 0; i < 10; i++) {}
    }

    @Override 
            public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hrxflu20_activity_vbbzvb1); 
            }

}
