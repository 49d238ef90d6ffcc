/*
 * Android screen whose onCreate inflates its layout; the remaining members print decoded lines,
 * compare clock readings, throw a wrapped exception, spin or return a new Date, and none keep
 * state.
 */
package com.norroza.hutou.fneywac52;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class SettingsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_fneywac52_activity_jfgqrf5);
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception err) {
            // The original exception becomes the cause, so its message stays reachable through
            // getCause().
            throw new RuntimeException(err);
        }
    }

    public void checkClockDrift() {
        // Two further reads follow: a read below now means the wall clock went back, an equal read
        // means the same millisecond, and anything else, e.g. now 2000 and reads 2000 then 2002,
        // falls to the last branch.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printSettingsBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSettingsNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSettingsFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
