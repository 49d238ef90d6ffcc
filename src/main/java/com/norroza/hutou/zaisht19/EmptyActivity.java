/*
 * Shows a fixed layout when created and adds independent helpers that return the current time,
 * throw a wrapped exception or report how two clock readings compare.
 */
package com.norroza.hutou.zaisht19;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class EmptyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zaisht19_activity_unsbei8);
    }

    public Date nowTimestamp() {
        // Each call builds a new Date holding the time of that call.
        return new Date();
    }

    public void raiseFailure() {
        try {
            // Caught by its own catch and rethrown unchecked, with the original as cause.
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDrift() {
        final long first = System.currentTimeMillis();

        // The else-if reads the clock a third time: with first at 1000, a second read of 1000 and
        // a third of 1001, the else branch prints even though the first two readings matched.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.DEC("", ""));
    }

    public static void printFooter(String[] args) {
        // args is ignored, and one line is printed.
        System.out.println(StringDecoder.DEC("", ""));
    }

    public void forceError() {
        try {
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClocks() {
        final long first = System.currentTimeMillis();

        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }
}
