/*
 * Android screen that sets its layout in onCreate, while the other methods stand alone. Two
 * identical clock-order reports print one of three decoded messages, two methods end by throwing a
 * RuntimeException, and three static printers ignore their arguments. The methods share no state.
 */
package com.norroza.hutou.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ClockSkewActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate so that the window already exists.
        setContentView(R.layout.wef_com_norroza_hutou_rqputkc62_activity_xaploh7);
    }

    public void checkClockSkewNow() {
        long first = System.currentTimeMillis();
        // With first = 500, a second read of 501 skips this branch, and the third read in the
        // else-if (501) is not equal to 500, so the last message prints. The middle branch needs
        // the clock still unchanged at the third read.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedIo() {
        try {
            // The checked exception exists only to become the cause of the RuntimeException below,
            // so the caller gets an unchecked failure whose getCause() carries the decoded
            // message.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockMismatch() {
        long t1 = System.currentTimeMillis();
        // Same logic as checkClockSkewNow, so a change to the comparison in one method should be
        // made in the other too.
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedNow() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The args array is not read, so any value, including null, prints the same text.
     */
    public static void printTitle(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printLine(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printBlock(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
