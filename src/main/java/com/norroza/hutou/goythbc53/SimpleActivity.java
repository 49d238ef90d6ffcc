/*
 * An Android activity whose onCreate sets a layout. Its helpers keep no state: a clock comparison,
 * two Date factories, a static printer and three empty loops.
 */
package com.norroza.hutou.goythbc53;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class SimpleActivity extends Activity {
    public void checkExpiry() {
        long start = System.currentTimeMillis();
        // start and the two later reads all come from the wall clock, so the less-than branch
        // needs a backwards clock change.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * joinDate and birthDate both return the current instant, not a stored value.
     */
    public Date joinDate() {
        return new Date();
    }

    public static void printNotes(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idle() {
        // Ten empty iterations; the method has no result and no side effect.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date birthDate() {
        return new Date();
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pause() {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to be called here, and it must run before the content
        // view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_goythbc53_activity_lsxnhg6);
    }
}
