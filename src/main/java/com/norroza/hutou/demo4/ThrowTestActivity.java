/*
 * An Android activity whose onCreate only sets a layout. Four of its methods throw a wrapped
 * exception on every call, one does a three-way clock comparison, one runs an empty loop, and one
 * returns a new Date. No method calls another, and no fields are shared.
 */
package com.norroza.hutou.demo4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ThrowTestActivity extends Activity {

    /**
     * Every call throws: the checked Exception is caught and rethrown as the cause of a
     * RuntimeException.
     */
    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same catch-and-wrap pattern, so callers must expect an unchecked exception each time.
     */
    public void wrapAndThrow() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With a base of 40, a re-read of 39 at the first test prints the first line. Re-reads of 40
     * and 40 print the second, and 40 then 41 prints the third.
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

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, as Android requires, before the layout resource is
        // inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_qftzwlb37_activity_nwxnlj9);
    }

    /**
     * Like the other three throwing methods, this one never returns normally.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Builds a new Date each time, holding the time of the call.
     */
    public Date getCurrentDate() {
        return new Date();
    }

}
