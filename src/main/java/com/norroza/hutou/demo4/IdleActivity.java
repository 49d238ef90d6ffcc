/*
 * An Activity that inflates a layout in onCreate and otherwise holds helpers that share no state.
 * Three loops count to ten with empty bodies and return at once. Three methods each throw a
 * RuntimeException wrapping a checked Exception, and one returns a new Date for the current time.
 */
package com.norroza.hutou.demo4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class IdleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called only after super.onCreate, which Activity requires before its own setup.
        setContentView(R.layout.wef_com_norroza_hutou_qftzwlb37_activity_vdesai8);
    }

    public void idleLoop() {
        // Empty body: the counter is local and discarded, so the method neither waits nor changes
        // any state.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // Converting to RuntimeException means callers see an unchecked exception whose
            // getCause() is the original.
            throw new RuntimeException(ex);
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void rethrowQuietly() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * A new Date on every call, timed at construction to the millisecond.
     */
    public Date createTimestamp() {
        return new Date();
    }
}
