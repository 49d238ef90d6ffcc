/*
 * Activity whose onCreate sets its layout, with stateless helpers beside it. Two methods always
 * throw a wrapped exception, and three compare the wall clock with a reading taken just before. A
 * static print method and a Date factory complete the set. The clock methods do not wait between
 * reads, so the gap they see is usually zero or a few milliseconds.
 */
package com.norroza.hutou.demo2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class TimeCheckActivity extends Activity {

    public void throwTimeout() {
        try {
            // Never returns normally; the RuntimeException carries this Exception as its cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void throwHalt() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void checkTickTime() {
        long startMs = System.currentTimeMillis();
        // Up to three clock reads per call: the start, then one per comparison. With a start of
        // 1000 and later reads of 1000 then 1001, the first test fails, the equal test fails, and
        // the final branch runs.
        if (System.currentTimeMillis() < startMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printFinal(final String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public java.util.Date dateRecord() {
        // A new mutable Date for each call, so callers may change it freely.
        return new java.util.Date();
    }

    public void checkTickDrift() {
        long elapsedTicks = System.currentTimeMillis();
        if (System.currentTimeMillis() < elapsedTicks) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == elapsedTicks) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkTickRate() {
        long elapsedRecord = System.currentTimeMillis();
        if (System.currentTimeMillis() < elapsedRecord) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == elapsedRecord) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the base activity setup is complete before the layout
        // resource is inflated.
        setContentView(R.layout.wef_com_norroza_hutou_ddvqugb32_activity_zvreuf5);
    }
}
