/*
 * An Android activity that shows one layout in onCreate and holds four identical clock-order
 * checks. Each check stores a millisecond reading, then compares fresh readings against it and
 * prints the decoded string for "earlier", "same" or "later". No fields are shared, so the checks,
 * the empty ten-step loop and the two Date getters can be called in any order or repeatedly.
 */
package com.norroza.hutou.pkjbfsb44;

import android.app.Activity;
import android.os.Bundle;

import StringKeys.StringDecoder;

public class ClockOrderActivity extends Activity {

    public void compareClockTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, so a reading below the stored one
        // happens only if the clock is set back during the call.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            // Reached when the second reading is not smaller and a third, separate reading equals
            // the start. Example: start 5000, then 5000, then 5000.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void logClockOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resource is looked up in com.norroza.hutou.R, so the layout must exist in that
        // module's resources.
        setContentView(com.norroza.hutou.R.layout.wef_com_norroza_hutou_pkjbfsb44_activity_tjfcde4);
    }

    public void verifyClockOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same three-way test as compareClockTime. The printed branch depends only on timing
        // between the readings, not on any field.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
            
        }
    }

    public java.util.Date currentDate() {
        // Each call creates a new Date with millisecond precision, so two calls can differ.
        return new java.util.Date();
    }

    public java.util.Date timestampNow() {
        return new java.util.Date();
    }
}
