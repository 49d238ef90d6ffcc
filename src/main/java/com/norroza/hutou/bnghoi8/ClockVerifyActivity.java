/*
 * Activity that inflates a fixed layout in onCreate. It also offers four clock checks, two methods
 * that always throw, and one static print helper. Each clock check stores one reading and then
 * reads the clock again in each condition it tests, printing the decoded message of the first
 * branch that matches. Nothing is stored between calls, so the methods are independent of each
 * other and of the activity lifecycle.
 */
package com.norroza.hutou.bnghoi8;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

public class ClockVerifyActivity extends Activity {

    public void verifyClockA() {
        // If the baseline is 500, the first test reads 500 and the second reads 501, so neither
        // the less-than nor the equality test holds and the last branch prints.
        long startTime1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run before the layout is set, and the layout id is resolved from the
        // generated R class at build time.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bnghoi8_activity_hzuzbb1);
    }

    public void verifyClockB() {
        long startTime1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void verifyClockC() {
        long startTime1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is the freshly built Exception.
     * Callers must catch RuntimeException to continue.
     */
    public void crashA() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void crashB() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way comparison as the other checks. The less-than branch is reachable only when
     * the system time is adjusted backwards between reads.
     */
    public void verifyClockD() {
        long startTime1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Ignores args and prints one decoded line to standard output.
     */
    public static void showMenuHint(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
