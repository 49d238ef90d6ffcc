/*
 * An Android screen whose onCreate installs one layout; its other methods are helpers that keep no
 * state. Two always throw a RuntimeException wrapping a checked one, three compare a saved
 * wall-clock reading with later readings and print one of three strings from StringDecoder.decode,
 * and two return a new Date for the current moment.
 */
package com.norroza.hutou.rjmnsa0;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class StampActivity extends Activity {


    /**
     * The catch always matches, so the wrapper is thrown every time and the method never
     * completes.
     */
    public void throwWrappedCause() {
        try {
            // 故意抛异常
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The base call comes first because Activity requires it; setContentView then inflates the
     * layout again on each recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rjmnsa0_activity_kznvjc2);
    }


    /**
     * With a saved value of 2000, reads of 2000 and then 2000 print the second string, while reads
     * of 2000 and then 2003 print the third.
     */
    public void checkClockSpan() {
        long measuredTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < measuredTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == measuredTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Same comparison as checkClockSpan against its own base reading; the first branch needs a
     * backward clock step.
     */
    public void checkClockDelta() {
        long baseTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedReason() {
        try {
            // 故意抛异常
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockBias() {
        long baseTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Each call returns a separate Date, so callers may change one without affecting another.
     */
    public Date buildDateStamp() {
        return new Date();
    }

    public Date buildDateRecord() {
        return new Date();
    }

}
