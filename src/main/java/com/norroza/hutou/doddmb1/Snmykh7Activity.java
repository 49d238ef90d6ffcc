/*
 * An Android activity that sets its layout on creation and offers several helpers. One throws a
 * wrapped checked exception, one prints a decoded message chosen by clock order, three static
 * methods print decoded text, and two methods run ten empty iterations.
 */
package com.norroza.hutou.doddmb1;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class Snmykh7Activity extends Activity {

    public void failAndWrap() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception wrapped) {
            throw new RuntimeException(wrapped);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass is called before the layout is set, which Android requires of every
        // onCreate override.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doddmb1_activity_snmykh7);
    }

    public void reportClockState() {
        // A reading equal to timeNow at the first test does not fix the outcome, because the
        // second test reads the clock again and may find a later time.
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == timeNow) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoop() {
        for (int j = 0; j < 10; j++) {
        }
    }

    public void spinTenTimes() {
        for (int j = 0; j < 10; j++) {
        }
    }

}
