/*
 * An Android activity that only sets its layout in onCreate. The other methods are never called
 * from onCreate and share no fields. They read the wall clock and print one of three decoded
 * lines, throw a wrapped exception, run an empty loop, or return new Date objects.
 */
package com.norroza.hutou.demo4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockDateActivity extends Activity {

    /**
     * Always throws an unchecked RuntimeException whose cause is the checked Exception built just
     * above. So it never returns normally and needs no throws clause.
     */
    public void wrapAndThrow() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before setContentView, because Android throws if an activity
        // skips it. The saved bundle is passed through and not read here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_qftzwlb37_activity_cmsoyh7);
    }

    /**
     * The args array is never read, so null or empty input makes no difference and the only effect
     * is one printed line.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Takes one base reading and then reads the clock again for each test, so the two tests see
     * different values. With a start of 1000, a re-read of 1000 fails the less-than test, and a
     * later re-read of 1001 fails the equality test and lands in the last branch.
     */
    public void checkClockDrift() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void verifyClockOrder() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The loop body is empty, so it only counts i from 0 to 9 and changes no state.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each call builds a new Date holding the time of construction, so a caller can change its
     * copy without affecting other callers; getNowDate does the same.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public Date getNowDate() {
        return new Date();
    }

}
