/*
 * Provides an Android screen whose onCreate inflates a single layout resource. The class adds
 * static methods that each print one decoded line, a method that always rethrows a checked
 * exception as a RuntimeException, and two ten-pass empty loops. None of these extra methods are
 * called from onCreate.
 */
package com.norroza.hutou.demo3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

public class MessageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run; skipping it makes the framework throw
        // when the activity starts.
        super.onCreate(savedInstanceState);
        // Inflates the layout and attaches it as this activity's view; it must follow
        // super.onCreate so the window exists.
        setContentView(R.layout.wef_com_norroza_hutou_fsqqcic60_activity_gdelqe4);
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwWrappedAlert() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // Callers get an unchecked exception; the original is available through getCause.
            throw new RuntimeException(ex);
        }
    }
    public static void printDetail(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleRepeat() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
