/*
 * An Android activity that sets its layout when created and has helpers that onCreate does not
 * call. Three of them raise a RuntimeException around a checked exception that carries a decoded
 * message. One prints a decoded trailer, one compares clock readings to pick one of three
 * messages, and two loop ten times. No fields are shared, so the methods are independent.
 */
package com.norroza.hutou.timing3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class FailureActivity extends Activity {
    public FailureActivity() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Android requires, before setContentView inflates the
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_yupjphc59_activity_nwzqpc2);
    }

    public void throwWrapped() {
                try {
                    // The catch below always runs, so this method never returns normally; the
                    // caller receives a RuntimeException with this exception as its cause.
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    /**
     * Static and ignores args; prints a single decoded line.
     */
    public static void printTrailer(String[] args) {
        System.out.println(StringDecoder.decode("",""));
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

    public void delayBriefly() {
                for (int pass = 0; pass < 10; pass++) {
                }
            }

    public void escalateFailure() {
                // Same wrapping as throwWrapped, so getCause on the thrown RuntimeException gives
                // the original checked exception.
                try {
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public void checkClockSkew() {
                // The branch is chosen against t1 using a new reading for each test, not one
                // shared second reading.
                final long t1 = System.currentTimeMillis();

                if (System.currentTimeMillis() < t1) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == t1) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }
}
