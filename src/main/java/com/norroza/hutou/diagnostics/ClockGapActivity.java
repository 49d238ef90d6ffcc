/*
 * Inflates one layout in onCreate and holds unrelated helpers that use no fields. They compare
 * successive clock reads, throw a wrapped exception, print a decoded line, or run empty loops.
 */
package com.norroza.hutou.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

public class ClockGapActivity extends Activity {
    public void checkClockGap() {
        long reading = System.currentTimeMillis();
        // Only the first read is stored, so each test compares it against a later read. The
        // less-than case appears only if the wall clock is set back between reads.
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view tree comes from a generated layout resource ID.
        setContentView(R.layout.wef_com_norroza_hutou_rqputkc62_activity_hihlpc2);
    }

    /**
     * Every call ends by throwing a RuntimeException whose cause carries the decoded message.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Static and ignores its args array, printing one decoded line to standard output.
     */
    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Ten iterations with no body, the same as the three loops after it.
     */
    public void spinIdleOne() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinIdleTwo() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinIdleThree() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinIdleFour() {
        for (int i = 0; i < 10; i++) { }
    }
}
