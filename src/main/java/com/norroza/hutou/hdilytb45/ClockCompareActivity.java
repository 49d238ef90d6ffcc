/*
 * An Android activity that sets its layout in onCreate and carries independent helpers that share
 * no fields. They are three identical clock-ordering checks that each print one of three decoded
 * messages, an empty ten-step loop, a static printer, a method that always ends by throwing an
 * unchecked exception, and a date getter.
 */
package com.norroza.hutou.hdilytb45;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockCompareActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run before the activity sets its content; if
        // it is skipped, the framework throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hdilytb45_activity_xsesfa0);
    }

    public void verifyClock() {
        long before = System.currentTimeMillis();

        // The less-than and equality tests each take a fresh clock reading, so a millisecond can
        // pass between them.
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwWrappedException() {
        try {
            // The checked Exception is caught at once and rewrapped as the cause, so the method
            // needs no throws clause and never returns normally.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockAgain() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void compareClocks() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date currentDate() {
        return new Date();
    }

}
