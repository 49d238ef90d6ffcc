/*
 * Android activity whose onCreate only shows its layout. Its other public methods share no state
 * and can be called in any order: two always throw an unchecked exception, two run an empty loop,
 * and three return a new Date.
 */
package com.norroza.hutou.bhizwqc68;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Ajpavg6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call before the activity finishes creating itself, so it
        // must stay first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bhizwqc68_activity_ajpavg6);
    }

    public void throwWrappedFirst() {
        try {
            // The decode call is inside the try, so an Exception thrown by decode itself is
            // wrapped the same way as the one built here.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Ten iterations with an empty body, then a normal return.
     */
    public void spinFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Each call allocates a separate Date for the current instant, so startDate and endDate called
     * in turn can differ by the elapsed milliseconds.
     */
    public Date startDate() {
        return new Date();
    }

    public Date endDate() {
        return new Date();
    }
}
