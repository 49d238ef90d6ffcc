/*
 * Sets up one screen when the activity is created and carries helpers that share no state. Two
 * helpers never return normally, one compares clock readings and prints one of three decoded
 * messages, two return the current time, and two loops have no effect.
 */
package com.norroza.hutou.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

import java.util.Date;

public class AlarmActivity extends Activity {
    /**
     * The checked Exception is caught at once and rethrown as the cause of an unchecked
     * RuntimeException, so no throws clause is needed.
     */
    public void throwWrappedWarn() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires the superclass call, and it runs before the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rqputkc62_activity_fxltpj9);
    }

    public void throwWrappedAlarm() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void checkClockSync() {
        long reading = System.currentTimeMillis();
        // Each condition takes its own new reading. For example, with reading 1000, a next read of
        // 1000 picks the second message and 1001 picks the third.
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Each call builds a new Date holding the time of that call.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Counts from 0 to 9 with an empty body and returns with no other effect.
     */
    public void spinIdleOne() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date getTimestamp() {
        return new Date();
    }

    public void spinIdleTwo() {
        for (int i = 0; i < 10; i++) { }
    }
}
