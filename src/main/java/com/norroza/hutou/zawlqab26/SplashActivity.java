/*
 * An Android screen that sets one layout on creation, with helpers that share no state: four empty
 * ten-step loops, a method ending in a RuntimeException, a clock comparison printing one of three
 * StringDecoder.read results and a static printer. Declaring onCreate after other methods has no
 * effect on when Android calls it.
 */
package com.norroza.hutou.zawlqab26;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class SplashActivity extends Activity {

    /**
     * Ten passes over an empty body; nothing is returned or stored.
     */
    public void pauseSplashD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwSplashError() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            // Wrapping the checked Exception removes the need for a throws clause; the decoded
            // text stays in the cause.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first, else Android throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zawlqab26_activity_qzsnug6);
    }

    public void checkSplashClock() {
        long now = System.currentTimeMillis();
        // Reports whether the clock went back, stood still or moved on since the first reading
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.read("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.read("", ""));
        } else {
            System.out.println(StringDecoder.read("", ""));
        }
    }

    /**
     * args is not read, so it may be null.
     */
    public static void printSplashNotice(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    public void pauseSplashB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseSplashA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseSplashC() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
