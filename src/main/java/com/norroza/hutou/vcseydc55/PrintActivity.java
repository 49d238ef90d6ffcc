/*
 * An Android screen that inflates its layout in onCreate and holds helpers that share no fields.
 * Two methods never return normally, because each wraps a checked Exception in a RuntimeException.
 * A clock probe picks one of three decoded messages by comparing repeated System.currentTimeMillis
 * reads, three static methods each print one decoded line, and a getter returns the current Date.
 */
package com.norroza.hutou.vcseydc55;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class PrintActivity extends Activity {

    /**
     * Callers receive a RuntimeException whose cause is the checked Exception carrying the decoded
     * message. The next method does the same.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedErrorTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOne() {
        // The value named now is only the first of up to three clock reads. A later read that is
        // smaller means the wall clock was set back, and an equal third read means the work
        // finished within one millisecond.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == now) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must be called before the layout is set, and Android fails the activity if it is
        // skipped.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wef_com_norroza_hutou_vcseydc55_activity_fvyqtd3);

    }

    /**
     * This and the next two static methods each print one decoded line to standard output, and
     * none of them reads args.
     */
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFarewell(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date getCurrentDate() {
        return new Date();

    }
}
