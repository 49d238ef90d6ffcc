/*
 * An Android screen that sets one layout when created, plus helpers that share no state. Two clock
 * comparisons each print one of three StringDecoder.read results, two getters return fresh Date
 * objects, and the loops run ten empty steps. Nothing here calls another method, so the helpers
 * work only when called directly.
 */
package com.norroza.hutou.zawlqab26;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DetailActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws SuperNotCalledException if an Activity
        // skips it.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the content of this screen.
        setContentView(R.layout.wef_com_norroza_hutou_zawlqab26_activity_jrttkd3);
    }

    public void pauseDetailA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getDetailDate() {
        return new Date();
    }

    public void pauseDetailB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void verifyDetailClock() {
        long now = System.currentTimeMillis();
        // Reports whether the clock went back, stood still or moved on since the first reading
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.read("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.read("", ""));
        } else {
            System.out.println(StringDecoder.read("", ""));
        }
    }

    /**
     * args is not read, so any array, including null, behaves the same.
     */
    public static void printDetailNotice(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    /**
     * Repeats the branches of verifyDetailClock, each with its own fresh first reading.
     */
    public void checkDetailClock() {
        long now = System.currentTimeMillis();
        // Reports whether the clock went back, stood still or moved on since the first reading
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.read("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.read("", ""));
        } else {
            System.out.println(StringDecoder.read("", ""));
        }
    }

    /**
     * Each call builds a new Date holding the current time in milliseconds, so two results should
     * be compared with equals, not ==.
     */
    public Date getDetailTime() {
        return new Date();
    }

}
