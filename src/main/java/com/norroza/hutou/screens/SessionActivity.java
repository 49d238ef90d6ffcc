/*
 * An Activity that sets its layout in onCreate and adds unrelated helpers. logWindow compares two
 * clock readings. raiseAuthError always ends in a RuntimeException. Three static methods print a
 * decoded line each. loginTime and logoutTime return a new Date per call with nothing stored, so
 * the two values are not tied to any login state.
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

public class SessionActivity extends Activity {

    public void logWindow() {
        long opened = System.currentTimeMillis();
        if (System.currentTimeMillis() < opened) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == opened) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hrxflu20_activity_madpxh7);
    }

    public void raiseAuthError() {
        try {
            // The throw is caught in the same method only to convert it into an unchecked
            // exception, so callers need no throws clause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printPrompt(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFarewell(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date loginTime() {
        return new Date();
    }

    public Date logoutTime() {
        return new Date();
    }
}
