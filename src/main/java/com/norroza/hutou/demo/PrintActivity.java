/*
 * An Android screen that inflates its layout when created. It also has one clock check that prints
 * one of three messages, four static methods that each print a single decoded line, and two
 * counting loops, none of which share state.
 */
package com.norroza.hutou.demo;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class PrintActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate must call through to the superclass before setting its own content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_cxvoxjb35_activity_gzyljg6);
    }

    public void checkClockOrder() {
        // g1 is compared against fresh readings. A clock set back, say from 300 to 299, prints the
        // first message; the same millisecond prints the second; anything later prints the third.
        long g1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < g1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == g1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printBanner(String[] args) {
        // Static, so it can be called without creating the activity; it writes one decoded line to
        // standard output.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
