/*
 * Activity that sets a layout in onCreate and offers helpers that compare clock readings, print
 * messages, throw a wrapped exception or return the current date.
 */
package com.norroza.hutou.fnwksfc57;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockSkewActivity2 extends Activity {
    public void throwWrappedError() {
        try {
            // The checked Exception is caught at once and rethrown as the cause of a
            // RuntimeException, so every call ends in an unchecked throw and the method needs no
            // throws clause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSkew() {
        // before is read once, and each branch test reads the clock again; a smaller reading is
        // possible only if the system time was moved back, because currentTimeMillis follows the
        // wall clock.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_fnwksfc57_activity_wgtyge4);
    }

    public void checkClockStability() {
        // checkClockStability runs the same three-way test as checkClockSkew.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String[] values) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] values) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
