/*
 * Provides an Android screen whose onCreate inflates a layout. The class also has a static print,
 * three methods that always rethrow a checked exception as a RuntimeException, two ten-pass empty
 * loops, and one clock-comparison method. None of the extra methods are called from onCreate, and
 * they share no fields.
 */
package com.norroza.hutou.demo3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

public class TraceActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling the superclass first is required by Android, which throws if the activity's
        // onCreate skips it.
        super.onCreate(savedInstanceState);
        // Makes the inflated layout this activity's content; this must follow super.onCreate.
        setContentView(R.layout.wef_com_norroza_hutou_fsqqcic60_activity_rxaqoh7);
    }

    public static void printTrace(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwChained() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // The wrapping RuntimeException carries the caught exception as its cause and uses the
            // cause's toString as its own message.
            throw new RuntimeException(ex);
        }
    }

    public void loopSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkElapsedTime() {
        long last = System.currentTimeMillis();
        // Reached only when the clock steps back between the read of last and this read.
        if (System.currentTimeMillis() < last) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == last) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwNested() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // Callers always receive a RuntimeException whose cause is the checked exception.
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapper() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // Same wrapping as throwChained and throwNested, so the three methods differ only in
            // name.
            throw new RuntimeException(ex);
        }
    }
}
