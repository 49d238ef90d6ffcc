/*
 * Android screen whose onCreate shows its layout; the remaining methods are standalone helpers
 * with no shared fields. Three throw methods each raise a RuntimeException wrapping a checked
 * Exception built from a decoded message. checkClock prints one of three decoded strings after
 * comparing later clock reads against a start read. printFirst writes one decoded line, and two
 * spin methods run empty loops.
 */
package com.norroza.hutou.misc;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class SettingsActivity extends Activity {
    /**
     * Wrapping avoids declaring the checked Exception; the decoded text is available through
     * getCause().getMessage().
     */
    public void throwFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Later reads are compared in turn: less than start, then equal to start, else later.
     */
    public void checkClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void throwThird() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Framework setup in super must finish before setContentView inflates the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_ewqnnob40_activity_xaphia0);
    }
    /**
     * Static, and its output is independent of data.
     */
    public static void printFirst(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public void spinFirst() {
        for (int i = 0; i < 10; i++) {}
    }
    /**
     * Runs ten empty iterations with no side effects.
     */
    public void spinSecond() {
        for (int i = 0; i < 10; i++) {}
    }
}
