/*
 * Android screen that shows its layout resource when created; the other members are independent
 * helpers that run only when called. Each throw method raises a RuntimeException wrapping a
 * checked Exception with a decoded message. The print methods write one decoded string to standard
 * output, and currentDate returns the current time.
 */
package com.norroza.hutou.misc;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DetailActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, as the framework requires, before the view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_ewqnnob40_activity_rwqurf5);
    }
    /**
     * Never returns normally; the wrapped cause carries the decoded message.
     */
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
    public void throwThird() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Ignores data, so null is accepted.
     */
    public static void printFirst(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printSecond(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
    /**
     * Returns a new Date on each call, so callers can change theirs without affecting others.
     */
    public Date currentDate() {
        return new Date();
    }
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }
}
