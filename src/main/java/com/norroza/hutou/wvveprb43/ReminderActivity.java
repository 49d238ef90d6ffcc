/*
 * An Android activity that inflates one layout when created and provides two wrapped-exception
 * throwers, a clock-comparison method, three static print helpers and one current-time getter, all
 * independent of each other.
 */
package com.norroza.hutou.wvveprb43;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ReminderActivity extends android.app.Activity {

    public void throwReminderError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public void throwNoticeError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wef_com_norroza_hutou_wvveprb43_activity_scrcuh7);
    }

    /**
     * startMillis is read once and each test takes a new reading; for example, with start 500,
     * reads of 500 then 500 reach the equality branch, while reads of 500 then 501 fall to the
     * last branch.
     */
    public void compareReminderTicks() {
        long startMillis = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else if (java.lang.System.currentTimeMillis() == startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Prints to System.out whatever StringDecoder.decode returns; args is ignored.
     */
    public static void printReminderOne(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public static void printReminderTwo(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public static void printReminderThree(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Creates a new Date on each call, holding the current time.
     */
    public java.util.Date reminderDate() {
        return new java.util.Date();
    }
}
