/*
 * An Android screen that shows one fixed layout when created and carries helpers that compare
 * clock readings, print a line from StringDecoder.DEC or throw a wrapped exception. None keep
 * state or depend on the others, so they may be called in any order.
 */
package com.norroza.hutou.zaisht19;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class LayoutOnlyActivity extends Activity {
    public void checkTicks() {
        final long first = System.currentTimeMillis();

        // Compares a second reading against first, but equality is then tested on a third reading,
        // so the branch taken may not match what the first comparison saw.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate so the base Activity is initialised first.
        setContentView(R.layout.wef_com_norroza_hutou_zaisht19_activity_ymkzqa0);
    }

    public void verifyTicks() {
        final long first = System.currentTimeMillis();

        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }

    /**
     * The args array is never read, so null is accepted.
     */
    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.DEC("", ""));
    }

    public void failFast() {
        try {
            // Control always leaves through the catch as a RuntimeException.
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failChecked() {
        try {
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printReport(String[] args) {
        System.out.println(StringDecoder.DEC("", ""));
    }

    public void probeClock() {
        final long first = System.currentTimeMillis();

        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }
}
