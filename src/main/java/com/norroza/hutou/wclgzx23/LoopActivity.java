/*
 * An Android activity that sets its layout on creation and adds helpers with no shared state.
 * Three of them are empty ten-step loops, and one is a Date getter. A clock comparison prints one
 * of three looked-up strings, and two methods always end in a wrapped RuntimeException.
 */
package com.norroza.hutou.wclgzx23;

import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopActivity extends android.app.Activity {
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_wclgzx23_activity_srpcbc2);
    }

    public Date currentDate() {
        return new java.util.Date();
    }

    public void idleLoop() {
        // The body is empty, so the loop makes no observable change and gives no fixed delay.
        for (int i = 0; i < 10; i++) { }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.lookup("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public void checkClock() {
        // With start 500, later reads of 500 and then 500 take the middle branch, while reads of
        // 500 and then 501 fall to the last.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else {
            System.out.println(StringDecoder.lookup("", ""));
        }
    }

    public void throwWrappedAgain() {
        try {
            throw new Exception(StringDecoder.lookup("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) { }
    }

}
