/*
 * Android screen that sets its own layout in onCreate and carries helpers that run only when
 * called. The clock methods compare fresh readings of System.currentTimeMillis with a first
 * reading and print one of three decoded strings. throwFirst always ends in an unchecked
 * exception, the print methods ignore their argument, and both date methods return a fresh Date
 * for the moment of the call.
 */
package com.norroza.hutou.misc;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class HomeActivity extends Activity {
    /**
     * Wrapping in RuntimeException lets the checked Exception escape without a throws clause.
     */
    public void throwFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling super first keeps Activity's lifecycle setup ahead of inflating the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_ewqnnob40_activity_zvqznh7);
    }
    /**
     * Branches on separate reads: the first test uses the second read and the equality test a
     * third, so start 500 followed by reads of 500 and then 501 reaches the last branch.
     */
    public void checkClockFirst() {
        long startTime = System.currentTimeMillis();
        // True only if the clock is set back between the two reads.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void checkClockSecond() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    /**
     * The data argument is not read, so any array or null behaves the same.
     */
    public static void printFirst(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printSecond(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public Date currentDate() {
        return new Date();
    }
    /**
     * Behaves like currentDate; each call yields a distinct object.
     */
    public Date currentDateSecond() {
        return new Date();
    }
}
