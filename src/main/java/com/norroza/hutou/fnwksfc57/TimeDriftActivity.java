/*
 * Android activity that shows one layout and carries helpers: two clock checks with the same
 * three-way shape, two static printers writing a line from StringDecoder, a thrower, a ten-step
 * loop and a Date factory for the current time.
 */
package com.norroza.hutou.fnwksfc57;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeDriftActivity extends Activity {
    public void throwWrappedIssue() {
        try {
            // The checked Exception is caught at once and wrapped, so this method always ends by
            // throwing RuntimeException with it as the cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception issue) {
            throw new RuntimeException(issue);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_fnwksfc57_activity_zdvbjb1);
    }

    public static void printBanner(String[] values) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStatus(String[] values) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void checkTimeDrift() {
        long primary = System.currentTimeMillis();

        // Up to two more clock reads follow primary; with primary at 500 and a next read of 499,
        // the first branch runs, which currentTimeMillis allows because wall time can be set back.
        if (System.currentTimeMillis() < primary) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == primary) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date newDateValue() {
        return new Date();
    }

    public void waitLoop() {
        for (int loopIndex = 0; loopIndex < 10; loopIndex++) {
        }
    }

    public void checkTimeTrend() {
        long base = System.currentTimeMillis();

        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

}
