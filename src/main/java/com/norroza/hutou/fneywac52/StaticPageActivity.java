/*
 * An Android screen that shows one layout and repeats the same small helpers several times: three
 * Date factories and three clock comparisons with identical bodies, plus a short spin. No state is
 * shared.
 */
package com.norroza.hutou.fneywac52;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class StaticPageActivity extends Activity {

    public Date currentTime() {
        // Each call allocates a Date fixed at the moment of creation; it does not update later.
        return new Date();
    }

    public void checkClockSkew() {
        // At most three reads happen: the baseline, one for the less-than test and, if that fails,
        // one for equality.
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if  (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void pauseLong() {
        // Ten iterations with an empty body; it changes nothing.
        for (int ii = 0 ; ii < 10 ; ii++) {}
    }

    public void checkClockId() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if  (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date currentStamp() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call is mandatory; the platform rejects an Activity whose onCreate skips
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_fneywac52_activity_wwfxeh7);
    }

    public Date currentInstant() {
        return new Date();
    }

    public void checkClockRate() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if  (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
