/*
 * An Android screen that inflates a single layout when created, plus standalone helpers that share
 * no fields and can be called in any order. Three clock probes each print one of three decoded
 * messages, chosen by how later readings of System.currentTimeMillis compare with a first reading.
 * The other helpers are a method that never returns normally, a ten-step empty loop and two
 * factories for the current Date.
 */
package com.norroza.hutou.vcseydc55;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockActivity extends Activity {

    /**
     * Never returns normally. The checked Exception built from the decoded message is caught at
     * once and rethrown inside a RuntimeException, so callers need no throws clause and can reach
     * the inner exception through getCause().
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must run before setContentView, because the Activity base class sets up its state
        // here and Android fails any subclass that skips the call.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wef_com_norroza_hutou_vcseydc55_activity_bxpcnf5);

    }

    public void checkClockOne() {
        // Each comparison below takes a fresh clock reading, so the clock is sampled three times.
        // Wall-clock time can be set back, which is the only way the first branch can fire. For
        // example, with a start of 1000, a second reading of 1000 skips the first branch, and a
        // third reading of 1001 fails the equality test and falls through to the last print.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == startTime) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    public void checkClockTwo() {
        long starting = System.currentTimeMillis();
        if (System.currentTimeMillis() < starting) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == starting) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    public void checkClockThree() {
        long timerStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStart) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == timerStart) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Counts from zero to nine with an empty body, producing no result and no side effect.
     */
    public void spinLoop() {
        for (int q = 0; q < 10; q++) {
        }
    }

    /**
     * Builds a new Date on each call, holding the time at construction, so a caller that changes
     * its copy does not affect any other caller.
     */
    public Date getCurrentDate() {
        return new Date();

    }

    public Date getNowDate() {
        return new Date();

    }
}
