/*
 * An Android activity that sets its layout when created and holds helpers that onCreate never
 * calls. Two return a new Date of the current time, and one prints a decoded notice. One compares
 * a kept clock reading against fresh readings to print one of three messages. One always throws a
 * wrapped exception, and two loop ten times. Nothing is shared between methods.
 */
package com.norroza.hutou.timing3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimestampActivity extends Activity {
    public TimestampActivity() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling the superclass first is required by Android before the view hierarchy is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_yupjphc59_activity_doyeui8);
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public Date getTimestamp() {
        return new Date();
    }

    public Date getCreatedDate() {
        return new Date();
    }

    public void spinWait() {
                for (int tick = 0; tick < 10; tick++) {
                }
            }

    public void failWithRuntime() {
                try {
                    // The catch turns this into a RuntimeException, so every call fails with an
                    // unchecked exception.
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public void compareClockNow() {
                // recorded is compared against a new reading in each test. A reading below it
                // means the system clock moved back and prints the first message.
                final long recorded = System.currentTimeMillis();

                if (System.currentTimeMillis() < recorded) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == recorded) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }

    public void idle() {
                for (int beat = 0; beat < 10; beat++) {
                }
            }
}
