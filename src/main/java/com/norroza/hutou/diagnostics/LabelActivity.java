/*
 * Inflates its layout on creation and adds helpers that touch no activity state. These are a
 * method that always throws, two static printers, three methods returning the current Date, and a
 * loop with no effect.
 */
package com.norroza.hutou.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

import java.util.Date;

public class LabelActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling super first completes the base Activity setup before the content view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rqputkc62_activity_ldvqad3);
    }

    /**
     * Callers must expect a RuntimeException, since no path returns.
     */
    public void throwWrappedCaution() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Static, so it can be called without an activity instance; args is unused.
     */
    public static void printLabel(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printTitle(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * getCurrentDate, getTimestamp and getExpiry all return a new Date for the call time.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Runs ten times doing nothing.
     */
    public void spinIdle() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date getTimestamp() {
        return new Date();
    }

    public Date getExpiry() {
        return new Date();
    }
}
