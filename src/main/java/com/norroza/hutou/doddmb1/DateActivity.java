/*
 * An Android screen that only sets its layout on creation, plus helpers that return the current
 * Date, run an empty loop, print a line or compare two clock reads. There is no shared state
 * between them.
 */
package com.norroza.hutou.doddmb1;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doddmb1_activity_omcndg6);
    }

    /**
     * Returns a fresh Date each call, so changing it affects no other caller.
     */
    public Date displayDate() {
        return new Date();
    }

    public static void showBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Runs ten empty iterations and returns; it changes no state.
     */
    public void idleCycle() {
        for (int i = 0; i < 10; i++) {}
    }

    public static void showFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date displayTime() {
        return new Date();
    }

    public Date displayToday() {
        return new Date();
    }

    /**
     * The backward branch runs only if the wall clock moves back between reads.
     */
    public void compareTimestamps() {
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
