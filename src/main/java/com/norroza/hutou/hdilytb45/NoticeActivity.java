/*
 * An Android activity that sets a layout in onCreate and also exposes helpers: exception wrappers
 * that always throw, an empty loop, a clock comparison that prints one of three decoded lines, and
 * static print methods. The helpers share no state with each other or with onCreate.
 */
package com.norroza.hutou.hdilytb45;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class NoticeActivity extends Activity {

    /**
     * Always ends by throwing a RuntimeException whose cause is the checked Exception built from
     * the decoded message.
     */
    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        int i;
        for (i = 0; i < 10; i++) {
        }
    }

    /**
     * previous is read once. Both tests fetch a new reading, so the branch depends on how far the
     * clock moved between the calls.
     */
    public void checkClockOrder() {
        long previous = System.currentTimeMillis();

        if (System.currentTimeMillis() < previous) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == previous) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printVersion(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    /**
     * setContentView uses the layout resource compiled for this activity. It must follow
     * super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hdilytb45_activity_cjarof5);
    }
}
