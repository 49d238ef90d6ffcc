/*
 * An activity that shows one layout and adds helpers unrelated to it. Two clock checks print one
 * of three decoded messages based on successive reads, and two methods never return normally. The
 * rest are a date getter and two loops with no effect.
 */
package com.norroza.hutou.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

import java.util.Date;

public class DetailActivity extends Activity {
    public void checkClockRead() {
        long reading = System.currentTimeMillis();
        // The stored reading is compared with up to two further reads. A first read of 5000
        // followed by reads of 5000 and then 5001 would fail the less-than test and pass the
        // equality test.
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The Exception exists only to become the cause of the thrown RuntimeException.
     */
    public void throwWrappedDetail() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Uses the same read-and-compare steps as checkClockRead, so the printed message depends only
     * on timing.
     */
    public void checkClockRate() {
        long reading = System.currentTimeMillis();
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Activity requires, before the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rqputkc62_activity_dlazne4);
    }

    public void throwWrappedNotice() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Ten empty passes; nothing is stored or returned.
     */
    public void spinIdleFirst() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * A new Date is built on every call, so callers may change it without affecting later results.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void spinIdleSecond() {
        for (int i = 0; i < 10; i++) { }
    }
}
