/*
 * An Android activity that shows one layout when created and offers helpers that read the wall
 * clock, print decoded strings to standard output and return new Date objects. The methods keep no
 * fields, so they can be called in any order.
 */
package com.norroza.hutou.rjmnsa0;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockDateActivity extends Activity {

    /**
     * Branches on a wall-clock reading
     */
    public void reportClockDrift() {
        // Anchor is the first reading, and each comparison below calls the clock again, so it
        // tests a later reading against this one.
        final long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            // Reached only if the wall clock went backwards between the two reads, for example
            // after the system time was changed.
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            // Each condition takes its own reading. With anchor 1000, a first read of 1000 and a
            // second read of 1001, both earlier tests fail and this branch runs.
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Branches on a wall-clock reading
     */
    public void reportClockStability() {
        final long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Branches on a wall-clock reading
     */
    public void reportClockOrder() {
        final long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity throws if a subclass's onCreate skips this superclass call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rjmnsa0_activity_rsocca0);
    }

    /**
     * Prints a string from StringDecoder; the argument is unused
     */
    public static void printWelcome(String[] dummyArgs) {
        System.out.println(StringDecoder.decode("", ""));
    }


    /**
     * Prints a string from StringDecoder; the argument is unused
     */
    public static void printFarewell(String[] shadowArgv) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Allocates a fresh timestamp every invocation
     */
    public Date currentDate() {
        // Each call builds a new mutable Date set to the current time, so callers never share an
        // instance.
        return new Date();
    }

    /**
     * Allocates a fresh timestamp every invocation
     */
    public Date latestDate() {
        return new Date();
    }

}
