/*
 * An activity whose methods each stand alone: a clock comparison, a method that throws a wrapped
 * exception, a static printer, a Date getter and three empty ten-step loops. onCreate only sets
 * the layout.
 */
package com.norroza.hutou.filler;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopActivity extends Activity {
    /**
     * One of three prints is chosen. The first runs if a new reading is earlier than before, the
     * second if a further reading equals before, and the third otherwise.
     */
    public void compareClockOrder() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwSafeException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date fetchTimestamp() {
        return new Date();
    }

    /**
     * The loop counter is local and the body is empty, so no state changes from one call to the
     * next.
     */
    public void tickTenTimes() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void cycleTenTimes() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void stepTenTimes() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_sjiwteb30_activity_xwqlyd3);
    }
}
