/*
 * An activity that groups three static printers, two clock-order checks, a Date getter and a
 * method that throws on every call. Its only lifecycle work is inflating one layout in onCreate.
 */
package com.norroza.hutou.filler;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class PrintActivity extends Activity {
    /**
     * Wrapping keeps the first Exception as the cause, so its decoded message can still be read
     * through getCause().
     */
    public void throwFromCatch() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSequence() {
        // Example: before = 1000. If the next reading returns 1000, the first test fails, but the
        // equality test reads the clock again and may get 1001, so the else branch prints.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockCadence() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date provideDate() {
        return new Date();
    }

    /**
     * Each static printer ignores args and writes one line from StringDecoder.decode to standard
     * output.
     */
    public static void printLabel(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSeparator(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printTitle(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_sjiwteb30_activity_ypncgb1);
    }
}
