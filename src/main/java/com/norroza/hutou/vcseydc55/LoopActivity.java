/*
 * Shows one layout on creation and otherwise holds helpers that do not touch the activity's state.
 * throwWrapped always throws a RuntimeException around a checked Exception. The two static print
 * methods write decoded text to standard output, the loops count to ten, and currentDate returns
 * the time of the call.
 */
package com.norroza.hutou.vcseydc55;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform's onCreate must come before setContentView so the activity is fully set up
        // first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_vcseydc55_activity_jxvmoi8);
    }

    public void throwWrapped() {
        try {
            // The catch block rethrows at once, so this method never returns normally.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }
    public void pauseLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }

    public void idleLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }

    public Date currentDate() {
        // Each call makes a new Date holding the current time in milliseconds, so two calls may
        // differ.
        return new Date();
    }
}
