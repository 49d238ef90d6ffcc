/*
 * An Android screen that inflates one layout when created and carries standalone helpers: three
 * compare a saved wall-clock reading with later reads and print one of three decoded messages,
 * three always end by throwing an unchecked exception, and one static method prints a decoded
 * message. The helpers share no fields, so no call order is needed.
 */
package com.norroza.hutou.zpfmom12;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoder.StringDecoder;

public class ClockCheckActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first; Android throws if a subclass skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zpfmom12_activity_wbvvui8);

    }

    public void logClockState() {
        long checkpoint = System.currentTimeMillis();
        // Each test reads the clock again, so the else-if compares against a later reading than
        // this one; this first branch is reached only if the system clock is set back between
        // reads.
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void verifyClock() {
        long startPoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < startPoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startPoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwRuntime() {
        try {
            // Wrapping the checked exception lets the method omit a throws clause; callers always
            // get a RuntimeException whose cause is this exception.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockDrift() {
        long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void triggerFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void showHelp(String[] prompt) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void raiseWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
