/*
 * An Android activity that sets a layout in onCreate and nothing else. Besides that it holds three
 * clock comparisons that differ only in name, two always-throwing methods, and two empty loops.
 * There are no fields, so no state passes between calls.
 */
package com.norroza.hutou.demo4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ClockSkewActivity extends Activity {

    /**
     * The base value is read once, and each condition calls the clock again. So which branch runs
     * depends on two separate later reads, not one.
     */
    public void checkClockSkew() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Catches the Exception it just threw and wraps it, so callers always see a RuntimeException.
     */
    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling the superclass first is required by Android. The layout is inflated only after
        // that setup has finished.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_qftzwlb37_activity_gnbczg6);
    }

    /**
     * Same logic as checkClockSkew; the less-than branch needs the clock to move backwards between
     * calls.
     */
    public void verifyClockOrder() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Behaves like rethrowAsRuntime and never returns.
     */
    public void wrapAndThrow() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A start of 1000 with re-reads of 1000 and 1000 prints the middle line. Re-reads of 999 at
     * the first test would print the first line instead.
     */
    public void checkElapsedTime() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Empty body: the loop counts i from 0 to 9 and leaves nothing behind. pauseBriefly is the
     * same.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
