/*
 * An Android screen whose creation only inflates a layout; every other method either times two
 * wall-clock reads and prints one of three messages from StringDecoder.decode, or is a static
 * print helper. No method calls another and there are no fields, so calls can come in any order.
 */
package com.norroza.hutou.doddmb1;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ClockActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call, and fails the launch if it is skipped, so it must
        // stay before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doddmb1_activity_ftkzdd3);
    }

    /**
     * Records a start time, then reads System.currentTimeMillis again for each test. The first
     * branch runs only if the wall clock stepped backward, for example after a system time change.
     * The second runs when both reads land in the same millisecond, which is common on a fast
     * device. The third runs otherwise. The else-if takes a third reading, so it compares against
     * a later time than the first test did.
     */
    public void checkElapsedFirst() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Prints one line; args is never read, so null is accepted.
     */
    public static void showNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Same three-way clock comparison as checkElapsedFirst, with its own start reading.
     */
    public void checkElapsedSecond() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkElapsedThird() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkElapsedFourth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Like showNotice: it ignores args and prints one line.
     */
    public static void showAlert(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Independent of the other checks; no reading is shared between calls.
     */
    public void checkElapsedFifth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
