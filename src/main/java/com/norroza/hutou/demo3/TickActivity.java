/*
 * Provides an Android screen whose onCreate inflates a layout. The class also holds three methods
 * that each take a millisecond reference reading and print one of three decoded lines depending on
 * later reads. The rest of the class is two ten-pass empty loops, a static single-line print, and
 * a method that always rethrows a checked exception as a RuntimeException. The extra methods share
 * no state with each other or with the activity lifecycle.
 */
package com.norroza.hutou.demo3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

public class TickActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before anything else in onCreate; Android reports an error if the superclass
        // method is not called.
        super.onCreate(savedInstanceState);
        // Sets this activity's view from the layout resource; the view hierarchy is not available
        // before this call.
        setContentView(R.layout.wef_com_norroza_hutou_fsqqcic60_activity_ktjvsc2);
    }

    public void checkTickDelta() {
        long before = System.currentTimeMillis();
        // Only a backwards clock adjustment between the two reads lands here.
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void verifyTicks() {
        long check = System.currentTimeMillis();
        // Same three-way split as checkTickDelta, with check as the reference reading.
        if (System.currentTimeMillis() < check) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == check) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void pollLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public static void printMessage(String[] args) {
        // The args array is ignored, so passing null or an empty array prints the same line.
        System.out.println(StringDecoder.decode("", ""));
    }

    public void compareTimes() {
        long checkpoint = System.currentTimeMillis();
        // For example, with checkpoint at 7000, a second read of 6999 prints here after a clock
        // step back.
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void repeatLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void throwWrappedTick() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // Always propagates as an unchecked exception, so callers need no try block or throws
            // clause to compile.
            throw new RuntimeException(ex);
        }
    }
}
