/*
 * An Android screen that sets one layout on creation, plus stateless helpers: two current-time
 * getters, an empty ten-step loop, a method ending in a RuntimeException, two static printers and
 * a clock comparison that prints one of three StringDecoder.read results. The helpers do not call
 * one another.
 */
package com.norroza.hutou.zawlqab26;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class SettingsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is needed before the layout is set; Android throws
        // SuperNotCalledException otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zawlqab26_activity_fcgeva0);
    }

    /**
     * Each call makes a new Date for the current moment.
     */
    public Date getSettingsDate() {
        return new Date();
    }

    public void idleSettings() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getSettingsTime() {
        return new Date();
    }

    public void throwSettingsError() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            // The checked Exception becomes the cause, so callers see only an unchecked
            // RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    /**
     * args is not read, so an empty array or null acts the same.
     */
    public static void printSettingsFooter(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    public static void printSettingsHeader(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    public void checkSettingsClock() {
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
}
