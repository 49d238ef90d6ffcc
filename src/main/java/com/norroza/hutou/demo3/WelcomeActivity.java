/*
 * Provides an Android screen whose onCreate inflates a layout. The class adds two clock-comparison
 * methods that print one of three decoded lines. It also has three static single-line prints, a
 * ten-pass empty loop, and a method that always rethrows a checked exception as a
 * RuntimeException. None of these are reached from onCreate.
 */
package com.norroza.hutou.demo3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

public class WelcomeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call, and it has to come before setContentView.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and installs it as the activity's whole content view.
        setContentView(R.layout.wef_com_norroza_hutou_fsqqcic60_activity_gfqvwd3);
    }

    public void idleSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkElapsed() {
        long now = System.currentTimeMillis();
        // Taken only if the wall clock was moved back after now was read.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printWelcome(String[] args) {
        // Ignores args, so it prints the same decoded line for any array, including null.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printInfo(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void checkOrder() {
        long start = System.currentTimeMillis();
        // Same logic as checkElapsed, with start as the reference reading.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // No path returns normally; callers always see a RuntimeException wrapping the checked
            // one.
            throw new RuntimeException(ex);
        }
    }
}
