/*
 * An Android activity that shows one layout once the framework creates it. Its other members share
 * no fields and stand alone: a three-way clock comparison that prints, two methods that return a
 * new Date, an empty ten-step loop, a method that never returns normally, and two static printers
 * that ignore their argument.
 */
package com.norroza.hutou.cdphiwb48;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class BlankActivity extends Activity {
    /**
     * Each test reads the clock again and compares it with start, so the branch taken depends on
     * how time moved between reads; a wall clock set backwards reaches the first branch.
     */
    public void checkClock() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_cdphiwb48_activity_aqcrag6);
    }

    public Date currentDate() {
        return new Date();
    }

    public Date snapshotDate() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The checked Exception becomes the cause of a RuntimeException, so callers need no throws
     * clause and must call getCause to reach it.
     */
    public void failWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
