/*
 * An Android activity that inflates one layout when created, with two methods that throw wrapped
 * exceptions, a static print helper and four empty ten-step loops; no fields link them.
 */
package com.norroza.hutou.wvveprb43;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class LapActivity extends android.app.Activity {

    public void throwLapError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        // The superclass call must come first; skipping it makes the framework fail the activity
        // start.
        super.onCreate(bundle);
        setContentView(R.layout.wef_com_norroza_hutou_wvveprb43_activity_hdzmnj9);
    }

    /**
     * Exits only by throwing; the RuntimeException carries the Exception built from the decoded
     * message as its cause.
     */
    public void throwSplitError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public static void printLapTime(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public void pauseLap() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pauseStop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pauseReset() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
