/*
 * Android activity that shows one layout; logTimeOrder and logClockStatus each save one clock read
 * and print one of three StringDecoder lines by how later reads compare, and its other methods
 * print, loop ten times with empty bodies or return a Date.
 */
package com.norroza.hutou.fnwksfc57;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeOrderActivity extends Activity {
    public void logTimeOrder() {
        long beforeCheck = System.currentTimeMillis();

        // With beforeCheck at 2000, later reads of 2000 and 2000 print the middle line, and 2001
        // and 2001 print the last; the first branch needs a read below 2000.
        if (System.currentTimeMillis() < beforeCheck) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == beforeCheck) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_fnwksfc57_activity_yyoptf5);
    }

    public void logClockStatus() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printBanner(String[] values) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] values) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void pauseLoop() {
        // The counter runs 0 to 9 and the body is empty, so the method changes no state.
        for (int step = 0; step < 10; step++) {
        }
    }

    public Date makeDate() {
        return new Date();
    }

    public void spinLoop() {
        for (int cycle = 0; cycle < 10; cycle++) {
        }
    }
}
