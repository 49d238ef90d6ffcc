/*
 * An Android screen that sets its layout on creation, with separate helpers that compare clock
 * reads, run empty loops or return the current Date. It has no fields, so the helpers are
 * independent.
 */
package com.norroza.hutou.doddmb1;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doddmb1_activity_ikvjze4);
    }

    /**
     * Takes three clock reads; the backward branch needs a wall-clock step back.
     */
    public void verifyInstant() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Runs ten empty iterations, the same as the other loop methods here.
     */
    public void loopOnce() {
        for (int i = 0; i < 10; i++) {}
    }

    public void loopTwice() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns a new Date per call, identical in behaviour to currentDate.
     */
    public Date currentInstant() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    public void loopThrice() {
        for (int i = 0; i < 10; i++) {}
    }

    public void loopFourth() {
        for (int i = 0; i < 10; i++) {}
    }
}
