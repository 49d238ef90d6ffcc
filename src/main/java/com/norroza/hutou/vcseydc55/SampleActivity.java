/*
 * An Android screen that inflates its layout during onCreate and holds helpers that share no
 * fields. Two clock probes print one of three decoded messages after comparing fresh
 * System.currentTimeMillis reads against a stored start. One method always ends in an unchecked
 * throw, a static method prints a single decoded line, a loop spins ten empty steps, and two
 * getters return new Date objects.
 */
package com.norroza.hutou.vcseydc55;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class SampleActivity extends Activity {

    public void checkClockOne() {
        // The first condition makes a second clock read, and the nested condition makes a third.
        // Only a backwards wall-clock change reaches the first print, a third read in the same
        // millisecond reaches the second, and any later time reaches the last.
        long st = System.currentTimeMillis();
        if (System.currentTimeMillis() < st) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == st) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Superclass setup has to happen before setContentView, and Android throws if this call is
        // missing.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wef_com_norroza_hutou_vcseydc55_activity_fyqbsc2);

    }

    /**
     * Never completes normally. Any exception from decode propagates directly, and otherwise the
     * checked Exception is rethrown as the cause of a RuntimeException.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTwo() {
        long startingTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startingTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == startingTime) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Prints one decoded line and does not touch args.
     */
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Ten empty iterations with no effect on any state.
     */
    public void spinLoop() {
        for (int l = 0; l < 10; l++) {
        }
    }

    /**
     * Every call returns its own Date, holding the construction time.
     */
    public Date getCurrentDate() {
        return new Date();

    }

    public Date getNowDate() {
        return new Date();

    }
}
