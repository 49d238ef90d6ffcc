/*
 * An Android Activity whose onCreate inflates a fixed layout. The other methods are plain public
 * methods, not lifecycle callbacks: some compare two clock readings and print a decoded message,
 * one prints a decoded header, and some return a new Date on each call. No fields are kept, so
 * firstSeen, lastSeen and pausedAt each give the time of their own call rather than a recorded
 * moment.
 */
package com.norroza.hutou.screens;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * This class contains stub methods.
 */

public class LifecycleLogActivity extends Activity {

    public void logStart() {
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void logStop() {
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first because the framework requires Activity.onCreate to run.
        // setContentView follows so the layout is attached after the base setup is done.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hrxflu20_activity_lhuxjc2);
    }

    public void logResume() {
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printListHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date firstSeen() {
        return new Date();
    }

    public Date lastSeen() {
        return new Date();
    }

    public Date pausedAt() {
        return new Date();
    }
}
