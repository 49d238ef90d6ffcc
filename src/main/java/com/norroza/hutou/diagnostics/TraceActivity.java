/*
 * An activity that inflates its layout in onCreate and carries helpers that share nothing. Three
 * clock checks store one reading and print one of three decoded messages, chosen by comparing it
 * with new reads. Three methods never return normally, and one loop has no effect. No helper is
 * called by onCreate or by another helper.
 */
package com.norroza.hutou.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

public class TraceActivity extends Activity {
    /**
     * Ten iterations of an empty body.
     */
    public void spinIdleLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Turns the checked Exception into an unchecked one so no throws declaration is needed. The
     * caller still receives an exception on every call.
     */
    public void throwWrappedLog() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Stores one millisecond reading, then compares it with new reads.
     */
    public void checkClockLag() {
        long reading = System.currentTimeMillis();
        // Because this condition takes a new read, a later equality test uses yet another read.
        // The branches therefore never compare one pair of values.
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
        // The layout resource is inflated after the superclass setup is done.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rqputkc62_activity_dgvgza0);
    }

    public void throwWrappedReport() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Same steps as checkClockLag. A stored 3000 followed by a read of 3004 reaches the final else
     * and prints the third message.
     */
    public void checkClockLead() {
        long reading = System.currentTimeMillis();
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Produces one of the same three printed outcomes as the other two clock checks; which one
     * depends only on when the reads happen.
     */
    public void checkClockPhase() {
        long reading = System.currentTimeMillis();
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * No path returns; the wrapped exception always propagates to the caller.
     */
    public void throwWrappedTrace() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
}
