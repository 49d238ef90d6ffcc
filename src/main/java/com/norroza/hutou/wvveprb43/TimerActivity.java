/*
 * An Android activity that inflates one layout when created and adds two wrapped-exception
 * throwers, a clock-comparison method, two static print helpers and two methods that return the
 * current time as a Date.
 */
package com.norroza.hutou.wvveprb43;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class TimerActivity extends android.app.Activity {

    public void throwTimerError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        // super.onCreate runs before setContentView so the activity is initialised before its
        // layout is inflated.
        super.onCreate(bundle);
        setContentView(R.layout.wef_com_norroza_hutou_wvveprb43_activity_qdjkra0);
    }

    public void throwCountdownError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    /**
     * The tests read the clock separately: with start 3000, a second read of 3000 and a third read
     * of 3000 give the equality branch, while any later third read gives the last branch.
     */
    public void compareCountdownTicks() {
        long startMillis = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else if (java.lang.System.currentTimeMillis() == startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printTimerOne(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public static void printTimerTwo(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Each call creates a new Date at the current time.
     */
    public java.util.Date remainingDate() {
        return new java.util.Date();
    }

    public java.util.Date elapsedDate() {
        return new java.util.Date();
    }
}
