/*
 * An Android activity that inflates its layout in onCreate and holds independent helpers that
 * share no fields. Two of them compare a starting clock read with later reads and print one of
 * three decoded lines. Four throw a new checked exception and rethrow it wrapped as a
 * RuntimeException. A static one prints a decoded line and ignores its argument. No helper depends
 * on another, so they may be called in any order.
 */
package com.norroza.hutou.doeefpb41;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class Bmuxdi8Activity extends Activity {

    public void compareClockTicks() {
        // The baseline comes first. Then the less-than test and the equality test each call the
        // clock again. A backward system time change between reads selects the first branch.
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    public void raiseWrappedFailure() {
        try {
            // Catching the checked Exception and rethrowing it as a RuntimeException cause lets
            // callers skip a throws clause. The original is reachable through getCause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must happen inside onCreate or Android rejects the activity. Only
        // after that is the layout resource set as content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doeefpb41_activity_bmuxdi8);
    }

    public void throwRuntimeFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockOrder() {
        // The logic matches compareClockTicks. With reads of 900, 899 and 899, the first test sees
        // 899 below 900 and prints the first decoded line.
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    public void reportWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The args array is never read, so null or empty input makes no difference.
     */
    public static void printTraceNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }
}
