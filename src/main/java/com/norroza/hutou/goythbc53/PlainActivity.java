/*
 * An Android activity that inflates one layout in onCreate. The remaining members are independent:
 * two Date factories, two static printers that ignore their argument, an empty loop and two clock
 * comparisons that each print one of three decoded strings.
 */
package com.norroza.hutou.goythbc53;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class PlainActivity extends Activity {
    /**
     * currentStamp and issueDate behave alike, each returning a new Date for the moment of the
     * call.
     */
    public Date currentStamp() {
        return new Date();
    }

    /**
     * Static, so it can be called without an activity instance. It writes one line to standard
     * output, not to the Android log.
     */
    public static void printHello(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date issueDate() {
        return new Date();
    }

    public void checkWindow() {
        long start = System.currentTimeMillis();
        // True only if the wall clock steps back between the start reading and this one.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            // Taken when the third reading still matches start, that is, when no millisecond has
            // passed.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printGoodbye(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void checkSchedule() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class call must come first; after it, setContentView inflates this activity's
        // own layout resource.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_goythbc53_activity_likhqh7);
    }
}
