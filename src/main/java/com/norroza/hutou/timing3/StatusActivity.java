/*
 * An Android activity that sets its layout on creation and carries helpers that nothing in the
 * class calls. Two static methods print a decoded line each. One method returns the current Date.
 * Two methods compare a kept clock reading with fresh readings to print one of three messages. One
 * loops, and one always throws a wrapped exception. No fields exist, so nothing passes state
 * between methods.
 */
package com.norroza.hutou.timing3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class StatusActivity extends Activity {
    public StatusActivity() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must handle the Bundle first, or Android reports that super.onCreate was
        // not called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_yupjphc59_activity_lomseb1);
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public Date getStartDate() {
        // Each call allocates a new Date holding the time of that call.
        return new Date();
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public void verifyClockOrder() {
                // now is captured once; the two comparisons below each read the clock anew, so the
                // branch depends on timing between three readings.
                final long now = System.currentTimeMillis();

                if (System.currentTimeMillis() < now) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == now) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }

    public void holdBriefly() {
                for (int step = 0; step < 10; step++) {
                }
            }

    public void testClockDrift() {
                // If the system clock is set back between readings, the first fresh reading falls
                // below before and the first message prints.
                final long before = System.currentTimeMillis();

                if (System.currentTimeMillis() < before) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == before) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }

    public void throwWrappedError() {
                try {
                    // The catch converts this into an unchecked RuntimeException, so the method
                    // never completes normally.
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }
}
