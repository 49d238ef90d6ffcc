/*
 * An Android screen that sets one layout in onCreate and carries helpers outside its lifecycle.
 * One helper throws an unchecked exception, four compare repeated wall-clock readings and print
 * one of three strings from StringDecoder.decode, one static method prints a line, and one runs an
 * empty loop. The helpers keep no fields, so they behave the same before or after onCreate and in
 * any order.
 */
package com.norroza.hutou.rjmnsa0;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ProbeActivity extends Activity {

    /**
     * Never returns normally. The checked Exception is wrapped so the method needs no throws
     * clause, and getCause() on the thrown RuntimeException gives it back.
     */
    public void throwWrappedProbe() {
        try {
            // 故意抛异常
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Up to three clock reads happen here: the saved base, one for the less-than test and, if that
     * fails, another for the equality test.
     */
    public void checkClockCycle() {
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
     * The framework requires the base onCreate to be called first; savedInstanceState is passed on
     * unchanged and is null on a first launch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rjmnsa0_activity_hsndrf5);
    }


    /**
     * Same pattern as checkClockCycle; the first branch needs the clock to go backward between
     * reads.
     */
    public void checkClockPulse() {
        long previousClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousClock) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == previousClock) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Each comparison takes its own clock reading, so a reading equal to measuredTime in the first
     * test can still be exceeded by the time of the second.
     */
    public void checkClockBeat() {
        long measuredTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < measuredTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == measuredTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockTrace() {
        long baseTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

}
