/*
 * An Android screen that inflates its layout when created. Four instance methods always raise a
 * RuntimeException wrapping a checked Exception, and two static methods each print one decoded
 * line. A further method returns the current time as a Date.
 */
package com.norroza.hutou.demo;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ExceptionActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must run before setContentView inside onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_cxvoxjb35_activity_lcjujj9);
    }

    public void throwAndWrap() {
        try {
            // The catch always receives the exception thrown just above and rethrows it unchecked,
            // keeping it as the cause for stack traces.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowFailure() {
        try {
            // Identical to throwAndWrap; callers must expect a RuntimeException on every call.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void abortWrapped() {
        try {
            // Same throw-and-wrap, so this method also never completes normally.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printBanner(String[] args) {
        // Static, so it can be called without an activity instance; it prints one line from
        // StringDecoder.decode.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        // Returns a new Date each time, so callers do not share one instance.
        return new Date();
    }
}
