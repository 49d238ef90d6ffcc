/*
 * An Activity that sets its content view in onCreate and also holds helpers with no shared state.
 * One method compares two or three wall-clock readings and prints a decoded message per branch.
 * Static printers ignore their argument arrays, two loops only count, and one method returns a
 * fresh Date.
 */
package com.norroza.hutou.demo4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockStateActivity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // super.onCreate must run before this; restoring state from icicle is left entirely to the
        // superclass.
        setContentView(R.layout.wef_com_norroza_hutou_qftzwlb37_activity_ugqzjc2);
    }

    public void reportClockState() {
        long now = System.currentTimeMillis();
        
        // now is fixed before this read, so a result below it means the system clock moved
        // backwards between the two calls.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * args is not dereferenced, so any array, even null, produces the same output.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoop() {
        // Ten empty iterations with no side effects; this is not a timed wait.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns a new Date for every call, so callers can mutate it without affecting others.
     */
    public Date createTimestamp() {
        return new Date();
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
