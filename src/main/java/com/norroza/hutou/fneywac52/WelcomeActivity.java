/*
 * Android screen that inflates its layout on create; besides it, one clock check prints a decoded
 * message, a static printer ignores its args, an idle loop runs, and four methods each return a
 * new Date for the current time.
 */
package com.norroza.hutou.fneywac52;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class WelcomeActivity extends Activity {
    public void checkClockDrift() {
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
        setContentView(R.layout.wef_com_norroza_hutou_fneywac52_activity_elmbfj9);
    }

    public static void printWelcomeBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        // Each of the four Date methods builds its own instance, so changing one returned Date
        // leaves later results untouched.
        return new Date();
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date lastDate() {
        return new Date();
    }

    public Date sessionDate() {
        return new Date();
    }

    public Date expiryDate() {
        return new Date();
    }
}
