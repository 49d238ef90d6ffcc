/*
 * Activity that sets a layout in onCreate, runs three identical clock comparisons that each print
 * one message, and returns the current time through three Date methods.
 */
package com.norroza.hutou.vcseydc55;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockActivity2 extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_vcseydc55_activity_plpgdg6);
    }

    public void compareClock() {
        // threshold is the first reading, and each branch test reads the clock anew. Less-than
        // happens only if the system clock was set back between reads, equality if the read landed
        // in the same millisecond; otherwise time advanced.
        long threshold = System.currentTimeMillis();
        if (System.currentTimeMillis() < threshold) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if (System.currentTimeMillis() == threshold) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void compareTimes() {
        // Same comparison as compareClock.
        long threshold = System.currentTimeMillis();
        if (System.currentTimeMillis() < threshold) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if (System.currentTimeMillis() == threshold) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date currentDate() {
        // Returns a fresh Date with the time of the call; nowDate and todayDate do the same.
        return new Date();
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date nowDate() {
        return new Date();
    }

    public void compareTicks() {
        // Same comparison again; a change to the three-way logic must be copied to all three
        // methods to keep them alike.
        long threshold = System.currentTimeMillis();
        if (System.currentTimeMillis() < threshold) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if (System.currentTimeMillis() == threshold) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date todayDate() {
        return new Date();
    }
}
