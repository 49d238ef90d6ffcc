/*
 * Android activity that inflates its layout on creation. Its other methods use no fields: a static
 * printer, four identical clock comparisons that each print one of three decoded messages, and two
 * methods that always throw. There is no shared state, so call order has no effect.
 */
package com.norroza.hutou.bhizwqc68;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class Hlbdae4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first; without it Android aborts the activity's creation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bhizwqc68_activity_hlbdae4);
    }

    /**
     * The array argument is not read, so null or an empty array prints the same decoded line.
     */
    public static void printMessage(String[] app){
        System.out.println(StringDecoder.decode("", ""));

    }

    public void compareClockFirst() {
        // Only this first reading is kept; each test makes a fresh call. Reads of 7000, 7000 and
        // 7000 take the "==" branch, while 7000, 7000 and 7002 skip both tests and print the else
        // message.
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The result is always a RuntimeException whose cause is the checked Exception holding the
     * decoded message.
     */
    public void throwWrappedFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void compareClockSecond() {
        // The "<" branch prints only if the system wall clock moves backward between the two
        // reads.
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Because decode runs inside the try, an Exception thrown by decode also ends up wrapped.
     */
    public void throwWrappedSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same three-way check as the others; which message prints depends only on timing, not on any
     * input.
     */
    public void compareClockThird() {
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void compareClockFourth() {
        // With a coarse clock, fast back-to-back reads usually match and print the middle message;
        // slower runs reach the else branch.
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
