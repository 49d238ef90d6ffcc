/*
 * An Android activity that only sets its layout when created and holds helper methods that
 * onCreate never calls. Two of them take one clock reading, compare later readings against it and
 * print one of three decoded messages. The others loop, return the current time as a Date, or
 * throw. The class has no fields, so no method depends on another or on call order.
 */
package com.norroza.hutou.timing3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockJumpActivity extends Activity {
    public ClockJumpActivity() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate must run before the content is set; Android throws if an
        // activity skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_yupjphc59_activity_kvrrog6);
    }

    public void checkClockDrift() {
                // Only this first reading is kept, and each test below reads the clock again. With
                // stamp at 1000, a second reading of 1000 fails the first test, and a third
                // reading of 1001 then lands in the else branch.
                final long stamp = System.currentTimeMillis();

                if (System.currentTimeMillis() < stamp) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == stamp) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }

    public void stallBriefly() {
                for (int pass = 0; pass < 10; pass++) {
                }
            }

    public Date getCurrentDate() {
        // Each call builds a new Date for the moment of the call, so two calls may differ by a few
        // milliseconds.
        return new Date();
    }

    public void throwFailure() {
                try {
                    // The checked exception is caught at once and wrapped, so every call ends in
                    // an unchecked RuntimeException whose cause carries the decoded message, and
                    // no throws clause is needed.
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public void spinWait() {
                for (int tick = 0; tick < 10; tick++) {
                }
            }

    public void rethrowAsRuntime() {
                try {
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public void detectClockJump() {
                // anchor works like stamp in checkClockDrift: one kept reading against which each
                // branch test compares its own fresh reading.
                final long anchor = System.currentTimeMillis();

                if (System.currentTimeMillis() < anchor) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == anchor) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }
}
