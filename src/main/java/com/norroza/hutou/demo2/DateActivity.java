/*
 * Activity that sets its layout in onCreate and carries separate helpers: three methods that each
 * return a new Date for the current instant, two bounded loops, a clock comparison and a method
 * that always throws.
 */
package com.norroza.hutou.demo2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class DateActivity extends Activity {

    public java.util.Date stampDate() {
        return new java.util.Date();
    }

    public void spinWait() {
        // Ten passes, counter 0 through 9, with nothing in the body, so no state changes.
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    public java.util.Date currentDateValue() {
        return new java.util.Date();
    }

    public void pauseLoop() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base activity setup is done before the layout resource
        // is inflated.
        setContentView(R.layout.wef_com_norroza_hutou_ddvqugb32_activity_sihkia0);
    }

    public void checkTime() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public java.util.Date nowDate() {
        return new java.util.Date();
    }

    public void raiseAlarm() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }
}
