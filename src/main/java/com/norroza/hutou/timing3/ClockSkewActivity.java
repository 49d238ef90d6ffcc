/*
 * An Android activity that sets its layout on creation and carries uncalled helpers. Four of them
 * share the same check: keep one System.currentTimeMillis reading, then print one of three decoded
 * messages for a later reading that is smaller, equal or larger. The rest loop ten times with
 * empty bodies. There are no fields, so each method runs on its own without setup.
 */
package com.norroza.hutou.timing3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ClockSkewActivity extends Activity {
    public ClockSkewActivity() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling the superclass first lets Android restore saved state before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_yupjphc59_activity_cytcta0);
    }

    public void stallBriefly() {
                for (int pass = 0; pass < 10; pass++) {
                }
            }

    public void checkClockSkew() {
                // t1 is the only reading kept. Since the equality test reads the clock again, a
                // run where the first fresh reading is 500 and the second is 501 against t1 of 500
                // prints the third message.
                final long t1 = System.currentTimeMillis();

                if (System.currentTimeMillis() < t1) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == t1) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }

    public void verifyClockDrift() {
                // Same kept-reading scheme as checkClockSkew; the first branch fires only if the
                // clock reads earlier than before, as after the system time is set back.
                final long before = System.currentTimeMillis();

                if (System.currentTimeMillis() < before) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == before) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }

    public void detectClockRollback() {
                // The branches are tested in order, less-than first, so a backward step of the
                // clock is seen before equality or forward progress.
                final long mark = System.currentTimeMillis();

                if (System.currentTimeMillis() < mark) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == mark) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }

    public void testClockOrder() {
                // baseline plays the role of t1 above, and the outcome depends on the timing
                // between the three readings.
                final long baseline = System.currentTimeMillis();

                if (System.currentTimeMillis() < baseline) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == baseline) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }

    public void holdCycle() {
                // Ten empty passes with step from 0 to 9; nothing is returned or changed.
                for (int step = 0; step < 10; step++) {
                }
            }

    public void delayBriefly() {
                for (int spin = 0; spin < 10; spin++) {
                }
            }
}
