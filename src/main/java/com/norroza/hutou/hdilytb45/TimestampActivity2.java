/*
 * Activity that shows a layout in onCreate; its other methods return new Date objects for the
 * current time, print a message, or throw.
 */
package com.norroza.hutou.hdilytb45;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimestampActivity2 extends Activity {
    public Date currentTimestamp() {
        // Each call builds a separate Date, so two calls made in the same millisecond compare
        // equal yet are distinct objects.
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hdilytb45_activity_ykkrci8);
    }

    public Date currentMoment() {
        return new Date();
    }

    public static void printError(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwWrappedProblem() {
        try {
            // Always throws: the checked Exception becomes the cause of a RuntimeException, so
            // callers need not handle a checked type.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public Date currentInstant() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
