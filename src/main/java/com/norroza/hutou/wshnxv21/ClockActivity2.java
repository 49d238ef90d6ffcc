/*
 * Activity that sets its layout in onCreate and has helpers that compare clock readings, always
 * throw, or return a new Date.
 */
package com.norroza.hutou.wshnxv21;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockActivity2 extends Activity {
    public void reportClock() {
        // epochMs is the first reading, and each branch test reads the clock again, so equality
        // means a later read landed in the same millisecond and less-than means the system time
        // was set back.
        long epochMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < epochMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == epochMs) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrapped() {
        try {
            // Always ends in a RuntimeException whose cause is the checked Exception;
            // throwWrappedTwo does the same.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_wshnxv21_activity_wtjceg6);
    }
}
