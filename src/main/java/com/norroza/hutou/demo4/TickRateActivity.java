/*
 * An Android activity that only sets its layout in onCreate. Two clock comparisons print one of
 * three decoded lines based on fresh wall-clock reads, two static printers ignore their arguments,
 * and three loops do nothing. There are no fields, so call order does not matter.
 */
package com.norroza.hutou.demo4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class TickRateActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call first; the layout is applied only once that setup
        // is done.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_qftzwlb37_activity_irzwwe4);
    }

    /**
     * Base and comparison values come from separate calls. A base of 5 with re-reads of 5 then 6
     * fails both tests and ends in the last branch.
     */
    public void checkTickRate() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Same structure as checkTickRate; only a backwards clock step enters the first branch.
     */
    public void verifyClockOrder() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Static and argument-free in effect: args is ignored, so null or empty input is fine.
     * printBanner is the same.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * An empty body means each of these loops only counts to ten and returns.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
