/*
 * Android screen that inflates one layout on creation. Its other methods print a decoded
 * clock-comparison message or a decoded line, return new Date objects, or run empty ten-step
 * loops, and none of them reads or changes activity state.
 */
package com.norroza.hutou.timing3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopActivity extends Activity {

    public void printClockState() {
        // currentTimeMillis is wall-clock time, so a later read can be smaller if the system clock
        // is adjusted; that is the only way into the first branch.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wef_com_norroza_hutou_yupjphc59_activity_zvpmbh7);
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date now() {
        return new Date();
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date nowAgain() {
        return new Date();
    }

    public void spinAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinOnceMore() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
