/*
 * Shows one fixed layout when created and holds stand-alone helpers that spin, throw a wrapped
 * exception or print a line from StringDecoder.DEC, sharing no fields.
 */
package com.norroza.hutou.zaisht19;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class BlankActivity extends Activity {
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }

    public void failWithException() {
        try {
            // Whatever is thrown here, even by StringDecoder.DEC, lands in the catch and leaves as
            // a RuntimeException with it as cause, so callers need no throws clause.
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void triggerCrash() {
        try {
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareWallClock() {
        final long first = System.currentTimeMillis();

        // Each branch takes a fresh reading, and only a wall clock set back since first can reach
        // this branch.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }

    public static void logStartup(String[] args) {
        System.out.println(StringDecoder.DEC("", ""));
    }

    public static void logShutdown(String[] args) {
        System.out.println(StringDecoder.DEC("", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate to run before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zaisht19_activity_rqoymc2);
    }
}
