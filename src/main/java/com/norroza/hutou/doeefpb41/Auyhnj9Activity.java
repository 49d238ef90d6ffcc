/*
 * An Android activity that shows its own layout when created and carries helper methods with no
 * shared state or call order. The helpers print decoded text picked by comparing clock reads,
 * throw a checked exception wrapped in an unchecked one, return the current time as a Date, or run
 * a ten-pass loop. None of them is called from onCreate.
 */
package com.norroza.hutou.doeefpb41;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Auyhnj9Activity extends Activity {

    /**
     * Each test takes a fresh clock read rather than reusing one. With reads of 500, 500 and 501,
     * the less-than test fails and the equality test sees 501, so the last branch prints.
     */
    public void compareSystemClock() {
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    public void wrapAndThrowError() {
        try {
            // The checked Exception is caught at once and rethrown as the cause of a
            // RuntimeException. The method needs no throws clause and cannot return normally.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call during onCreate. setContentView then inflates this
        // activity's layout resource.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doeefpb41_activity_auyhnj9);
    }

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printStartupNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    public static void printShutdownNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    /**
     * The Date holds the milliseconds since the epoch taken at construction.
     */
    public Date currentDateValue() {
        return new Date();
    }

    public void spinIdleLoop() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }
}
