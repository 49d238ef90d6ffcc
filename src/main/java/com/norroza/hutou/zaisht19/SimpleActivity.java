/*
 * Shows a fixed layout when created and carries helpers with no shared state that spin, print a
 * line, compare clock readings, throw a wrapped exception or return the current time.
 */
package com.norroza.hutou.zaisht19;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class SimpleActivity extends Activity {
    public void busyWait() {
        // Loops i over 0 to 9 doing nothing, so the method's only effect is the time spent.
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zaisht19_activity_wazjve4);
    }

    public static void printDebug(String[] args) {
        System.out.println(StringDecoder.DEC("", ""));
    }

    public void measureClockDelta() {
        final long first = System.currentTimeMillis();

        // A wall clock set back between reads sends control here; otherwise the later reads decide
        // between equal and later.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }

    public void detectClockSkew() {
        final long first = System.currentTimeMillis();

        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }

    public void raiseAlert() {
        try {
            // Caught right away and rethrown as a RuntimeException with this as cause.
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date lastSeen() {
        // Returns a fresh Date on each call, and nothing is recorded.
        return new Date();
    }

    public void delayLoop() {
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }
}
