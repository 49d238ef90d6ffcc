/*
 * An Android activity that sets its layout in onCreate. It also carries unrelated helpers: a clock
 * comparison, an empty loop, a static printer and four methods that always throw a
 * RuntimeException. None of them touch activity state or each other.
 */
package com.norroza.hutou.goythbc53;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class EmptyActivity extends Activity {
    public void checkMoment() {
        long start = System.currentTimeMillis();
        // Three readings are taken in all: start, then one for each comparison.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            // Back-to-back reads usually fall in the same millisecond, so this branch is the
            // common outcome, but a tick between reads sends control to the else branch.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwNotice() {
        try {
            // Because the Exception is caught and wrapped right away, the throw inside try never
            // leaves the method as a checked exception.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception E) {
            throw new RuntimeException(E);
        }
    }

    public void throwAlert() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception E) {
            throw new RuntimeException(E);
        }
    }

    public void idle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwFault() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception E) {
            throw new RuntimeException(E);
        }
    }

    public void throwTrouble() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception E) {
            throw new RuntimeException(E);
        }
    }

    public static void printRecord(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set after super.onCreate, which Android requires to run inside this
        // override.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_goythbc53_activity_lcukne4);
    }
}
