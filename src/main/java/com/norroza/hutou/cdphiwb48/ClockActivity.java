/*
 * Activity that inflates one layout when it is created. Its other methods are independent helpers
 * with no shared fields: one throws a wrapped exception, one prints StringDecoder text chosen by
 * comparing clock readings, one prints a line, and the rest return new Dates or run empty loops.
 */
package com.norroza.hutou.cdphiwb48;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoding.StringDecoder;

import java.util.Date;

public class ClockActivity extends Activity {

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown wrapped, so
     * callers get an unchecked RuntimeException with the original as its cause.
     */
    public void raiseFirstError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder() {
        long before = System.currentTimeMillis();
        // Each condition reads the clock again, so the equality test below uses a later reading
        // than this one.
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_cdphiwb48_activity_rtrskh7);
    }

    public static void printFarewell(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date currentDate() {
        return new Date();
    }

    public Date todayDate() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) { }
    }

}
