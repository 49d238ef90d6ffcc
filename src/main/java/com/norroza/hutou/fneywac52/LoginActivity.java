/*
 * Android screen that inflates its layout on create and carries helpers unrelated to it: two clock
 * checks that print one of three decoded messages, a method that always throws, two static
 * printers, an idle loop and a Date factory. Nothing is stored in fields, so the helpers can be
 * called in any order.
 */
package com.norroza.hutou.fneywac52;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoginActivity extends Activity {
    public void checkClockDrift() {
        // The first reading anchors the check; each later comparison takes a new reading, so the
        // else branch covers a clock that moved on by the equality test even if it held still at
        // the first.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void checkClockStable() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_fneywac52_activity_lbynrg6);
    }

    public static void printLoginBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printLoginNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
