/*
 * An Android activity that sets its layout on creation and holds helpers that onCreate does not
 * call. Three static methods each print one decoded line and ignore their argument. Two methods
 * loop ten times, one always throws a wrapped exception, and one compares a kept clock reading
 * with fresh readings to print one of three messages. There is no shared state.
 */
package com.norroza.hutou.timing3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ReportActivity extends Activity {
    public ReportActivity() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the framework's own setup before the layout is attached; Android fails the activity
        // if this call is missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_yupjphc59_activity_nfkswe4);
    }

    /**
     * Static, so it can be called without an activity instance; args is unused.
     */
    public static void printLabel(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public static void printReport(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public static void printMarker(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public void idle() {
                for (int tick = 0; tick < 10; tick++) {
                }
            }

    public void raiseWrapped() {
                try {
                    // Wrapped in RuntimeException by the catch below, so the method always fails
                    // with an unchecked exception.
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public void pause() {
                for (int pass = 0; pass < 10; pass++) {
                }
            }

    public void compareClockTime() {
                // initial is the fixed reference. With initial at 2000 and fresh readings of 2000
                // then 2000, the equals branch prints the second message.
                final long initial = System.currentTimeMillis();

                if (System.currentTimeMillis() < initial) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == initial) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }
}
