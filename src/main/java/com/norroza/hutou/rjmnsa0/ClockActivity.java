/*
 * An Android screen that shows one layout, plus helpers that read the wall clock, print lines to
 * standard output and build Date values. Only onCreate is called by the framework; the other
 * methods run only when invoked and share no fields, so they can be called in any order. Each
 * clock check keeps a first reading and compares it with fresh readings, and each branch prints a
 * string from StringDecoder.decode.
 */
package com.norroza.hutou.rjmnsa0;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockActivity extends Activity {

    /**
     * Each test reads the clock again, so up to three readings are taken. With a base of 1000, a
     * second read of 1000 fails the first test, and a third read of 1001 then sends control to the
     * last branch. The first branch is reached only if the clock steps back between reads, for
     * example after a system time change.
     */
    public void checkClockLag() {
        long submittedTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < submittedTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == submittedTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The framework requires the base call. setContentView then inflates the named layout as this
     * screen's content on every creation, including recreation after a configuration change.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rjmnsa0_activity_ctehli8);
    }


    /**
     * Same three-way comparison as checkClockLag, with each test taking its own reading of
     * currentTimeMillis.
     */
    public void checkClockJitter() {
        long issuedTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < issuedTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == issuedTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockStall() {
        long baseTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Static and tied to no instance; prints one line from StringDecoder.decode on each call.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printLine(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void runLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns a new Date set to the moment of the call, so two calls give distinct objects.
     */
    public Date buildDate() {
        return new Date();
    }

}
