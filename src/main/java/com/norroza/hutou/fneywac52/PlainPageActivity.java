/*
 * An Android screen that inflates one layout, bundled with independent helpers for printing
 * decoded text, timestamps, clock comparison, spinning and throwing; the class holds no fields.
 */
package com.norroza.hutou.fneywac52;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class PlainPageActivity extends Activity {

    public Date createStamp() {
        // A new mutable Date per call, so callers may change it without affecting others.
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform verifies that the superclass onCreate ran and fails the Activity otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_fneywac52_activity_wvsfrd3);
    }

    public static void printIntro(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void checkClockSpread() {
        long one = System.currentTimeMillis();
        // Wall-clock time can step backwards, which is the only way this first branch is taken.
        if (System.currentTimeMillis() < one) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if  (System.currentTimeMillis() == one) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void delayBriefly() {
        for (int ii = 0 ; ii < 10 ; ii++) {}
    }

    public void throwWrappedProblem() {
        try {
            // Rethrown unchecked with the checked one as cause, so this method never returns
            // normally.
            throw new Exception(StringDecoder.decode("", ""));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedNotice() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
