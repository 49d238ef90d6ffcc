/*
 * An Android activity that inflates its layout when created and offers helpers that share no
 * fields. There are two static printers of looked-up strings and two clock comparisons that each
 * print one of three such strings. The rest are a method that never returns normally, an empty
 * ten-step loop and a Date getter, and onCreate calls none of them.
 */
package com.norroza.hutou.wclgzx23;

import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class MessageActivity extends android.app.Activity {
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource as the activity's view, which happens on each creation,
        // including re-creation after a configuration change.
        setContentView(R.layout.wef_com_norroza_hutou_wclgzx23_activity_okdlri8);
    }

    public static void printMessage(String[] args) {
        // println writes the text null if lookup returns null, so this line does not fail on a
        // null result.
        System.out.println(StringDecoder.lookup("", ""));
    }

    public void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else {
            System.out.println(StringDecoder.lookup("", ""));
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.lookup("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockRepeat() {
        // Only start is kept, and each branch test makes its own clock read, so a millisecond tick
        // between the tests skips the equality branch.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else {
            System.out.println(StringDecoder.lookup("", ""));
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.lookup("", ""));
    }

    public Date currentDate() {
        return new java.util.Date();
    }

}
