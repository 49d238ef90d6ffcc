/*
 * An Android activity that inflates one layout when created and offers clock-comparison helpers,
 * static print helpers and methods that return the current time as new Date objects; no state is
 * shared between methods.
 */
package com.norroza.hutou.wvveprb43;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class CalendarActivity extends android.app.Activity {

    /**
     * The clock is read once here and again for each test, so the tests compare separate samples:
     * with startMillis 1000, a second read of 1000 fails the less-than test and a third read of
     * 1001 fails the equality test, landing in the final branch.
     */
    public void compareCalendarTicks() {
        long startMillis = java.lang.System.currentTimeMillis();
        // This branch runs only if the wall clock moved backwards between the two readings.
        if (java.lang.System.currentTimeMillis() < startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else if (java.lang.System.currentTimeMillis() == startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wef_com_norroza_hutou_wvveprb43_activity_niistf5);
    }

    public void compareAgendaTicks() {
        long startMillis = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else if (java.lang.System.currentTimeMillis() == startMillis) {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        } else {
            java.lang.System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printCalendarOne(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public static void printCalendarTwo(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public java.util.Date eventDate() {
        return new java.util.Date();
    }

    public java.util.Date dueDate() {
        return new java.util.Date();
    }

    public java.util.Date startDate() {
        return new java.util.Date();
    }
}
