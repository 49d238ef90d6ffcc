/*
 * Android screen whose only lifecycle work is inflating its layout in onCreate; its three throw
 * methods always fail with a RuntimeException wrapping a checked one, and the rest print, spin or
 * return a new Date.
 */
package com.norroza.hutou.fneywac52;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ListingActivity extends Activity {
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void throwWrappedFault() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android throws SuperNotCalledException when an Activity's onCreate skips the superclass
        // call, and calling it first lets the base class set up before the layout is attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_fneywac52_activity_ojblta0);
    }

    public void throwWrappedCause() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public static void printListBanner(String[] args) {
        // args is ignored and the line goes to standard output, not the screen.
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
