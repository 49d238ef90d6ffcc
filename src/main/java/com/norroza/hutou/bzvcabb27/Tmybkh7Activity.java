/*
 * Defines an Android screen whose onCreate inflates its layout, plus helpers that do not touch the
 * screen: a clock-comparison printer, two methods that end by throwing, two static printers, a
 * current-time getter and an empty ten-step loop.
 */
package com.norroza.hutou.bzvcabb27;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Tmybkh7Activity extends Activity {
    public void checkClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires the superclass onCreate to run first, and Android throws when an
        // activity skips it; savedInstanceState is passed on and is null on a fresh launch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bzvcabb27_activity_tmybkh7);
    }

    public void throwFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date getDate() {
        return new Date();
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
