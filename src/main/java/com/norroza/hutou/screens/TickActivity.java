/*
 * An Activity that sets its layout in onCreate; the remaining methods do not touch the view.
 * compareTicks and logTock each save a clock reading and print one of three decoded messages
 * depending on later readings. raiseDetailError throws a wrapped exception, and two static methods
 * print decoded lines. recordDate returns the current time, and pollWait runs ten empty
 * iterations.
 */
package com.norroza.hutou.screens;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * This class contains stub methods.
 */

public class TickActivity extends Activity {

    public void compareTicks() {
        long previousTick = System.currentTimeMillis();
        // The earlier branch needs the wall clock to move backwards, for example after a system
        // time change, because the saved reading was taken first.
        if (System.currentTimeMillis() < previousTick) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == previousTick) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseDetailError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTock() {
        long tock = System.currentTimeMillis();
        if (System.currentTimeMillis() < tock) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == tock) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each activity in this package inflates its own layout resource from R.
        setContentView(R.layout.wef_com_norroza_hutou_hrxflu20_activity_kunayj9);
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooterLine(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date recordDate() {
        return new Date();
    }

    public void pollWait() {
        for (int i = 0; i < 10; i++) {
            // Waiting
        }
    }
}
