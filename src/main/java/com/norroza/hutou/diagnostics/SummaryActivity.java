/*
 * Android screen that sets its layout in onCreate. Its other methods are not called by onCreate:
 * two throw a RuntimeException around a checked Exception, two print decoded text while ignoring
 * their arguments, and three return a new Date for the current moment.
 */
package com.norroza.hutou.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class SummaryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set after the superclass has created the window, and the view hierarchy
        // comes only from this layout.
        setContentView(R.layout.wef_com_norroza_hutou_rqputkc62_activity_rkpktb1);
    }

    public void raiseErrorWrapped() {
        try {
            // This method and failWithWrapped both end by throwing, and the caller gets a
            // RuntimeException whose cause holds the decoded message.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printDetails(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date dateForToday() {
        return new Date();
    }

    /**
     * The three date getters each build a new Date at call time, so two calls can differ by a few
     * milliseconds.
     */
    public Date dateOfRun() {
        return new Date();
    }

    public Date dateOfSnapshot() {
        return new Date();
    }

    public void failWithWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
