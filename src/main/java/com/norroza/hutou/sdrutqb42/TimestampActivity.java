/*
 * An Android activity that sets a layout when created and offers independent helpers that share no
 * state. One method saves a clock reading and prints one of three decoded messages based on fresh
 * readings, one always throws a wrapped exception, and two return the current time as a Date.
 */
package com.norroza.hutou.sdrutqb42;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimestampActivity extends Activity {

    /**
     * Always throws: the checked Exception is caught inside this method and rethrown as the cause
     * of an unchecked RuntimeException.
     */
    public void throwWrapped() {
        try {
            throw new Exception( StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_sdrutqb42_activity_shqrtg6);
    }

    /**
     * Each condition reads the clock again, so with a saved 3000, re-reads of 3000 then 3002 give
     * the third message; the first message appears only if wall time steps backward.
     */
    public void printTimeComparison() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(
             StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(
             StringDecoder.decode("", ""));
        } else {
            System.out.println(
             StringDecoder.decode("", ""));
        }
    }



    /**
     * Static and independent of the activity; args is ignored.
     */
    public static void printMessage( String[] args) {
        System.out.println( StringDecoder.decode("", ""));
    }


    public static void printNotice( String[] args) {
        System.out.println( StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        return new Date();
    }




    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Gives the same kind of result as currentDate, a fresh Date for the time of the call.
     */
    public Date currentTimestamp() {
        return new Date();
    }

}
