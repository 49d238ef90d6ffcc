/*
 * An activity that inflates one layout on creation. It offers getters that return a new Date for
 * the current moment, empty ten-step loops, and a method that throws an unchecked exception on
 * every call.
 */
package com.norroza.hutou.filler;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateActivity extends Activity {
    /**
     * Each call builds a fresh Date at the current millisecond, so two calls in a row can return
     * different values.
     */
    public Date readCurrentDate() {
        return new Date();
    }

    public Date readSnapshotDate() {
        return new Date();
    }

    public Date readCreationDate() {
        return new Date();
    }

    public void cycleThroughTen() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void pulseTenTimes() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public Date readDeadline() {
        return new Date();
    }

    public void throwCaughtError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_sjiwteb30_activity_zrctag6);
    }
}
