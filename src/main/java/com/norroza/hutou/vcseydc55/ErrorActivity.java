/*
 * Shows a fixed layout when the activity is created. It also carries the same helper bodies as the
 * helper classes, which keep no state: three methods that always throw, a clock comparison that
 * prints a decoded message, a fresh Date for the current time, and empty counting loops.
 */
package com.norroza.hutou.vcseydc55;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ErrorActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run before the activity sets up its own
        // content.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the whole content of this activity's window.
        setContentView(R.layout.wef_com_norroza_hutou_vcseydc55_activity_nwpjbb1);
    }

    public void throwRuntime() {
        try {
            // Throwing and catching here turns a checked Exception into an unchecked one, so
            // callers get a RuntimeException whose getCause is the Exception.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }
    public Date currentDate() {
        return new Date();
    }

    public void pauseLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }

    public void compareClock() {
        long snapshot = System.currentTimeMillis();
        // A backward clock step leads here. Equal milliseconds, read freshly in the next test,
        // lead to the middle branch, and any later read leads to the last.
        if (System.currentTimeMillis() < snapshot) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if (System.currentTimeMillis() == snapshot) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failFast() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
