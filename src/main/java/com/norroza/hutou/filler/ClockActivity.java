/*
 * An activity that shows one fixed layout. Its methods compare successive wall-clock readings, run
 * empty ten-step loops and print decoded text to standard output. No method reads or writes
 * fields, so the methods can be called in any order and any number of times.
 */
package com.norroza.hutou.filler;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ClockActivity extends Activity {
    /**
     * Each comparison calls System.currentTimeMillis again, so the less-than test and the equality
     * test see different readings. The first branch runs only if the wall clock is set back
     * between the two reads.
     */
    public void verifyClockTick() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void verifyClockTock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The loop body is empty, so the method returns after i counts from 0 to 9, with no other
     * effect.
     */
    public void waitTenCycles() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void repeatSteps() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void advanceTenSteps() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    /**
     * The method is static and never reads args. It prints whatever StringDecoder.decode returns
     * for its two arguments.
     */
    public static void printFlag(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void verifyClockSync() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run before the activity sets its content
        // view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_sjiwteb30_activity_xzfgeh7);
    }
}
