/*
 * An Android activity that sets its layout in onCreate and also holds independent helpers. These
 * compare clock readings and print a decoded line for the outcome, throw a RuntimeException around
 * a checked Exception, or return a new Date. The helpers use no instance state, so they work
 * whether or not onCreate has run.
 */
package com.norroza.hutou.hdilytb45;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class FailureActivity extends Activity {
    /**
     * Three outcomes are possible: a later reading below start (the clock stepped back), a later
     * reading equal to start (same millisecond), or anything else. Each outcome prints its own
     * decoded line.
     */
    public void checkClockOrder() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    /**
     * Rethrowing inside the catch turns the checked Exception into an unchecked one. Any caller,
     * including lifecycle code, sees a RuntimeException.
     */
    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The layout resource is attached only after the superclass has set up the activity. Reversing
     * the two calls breaks activity creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hdilytb45_activity_wowwtb1);
    }
    public void compareTimes() {
        long saved = System.currentTimeMillis();

        if (System.currentTimeMillis() < saved) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == saved) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentDate(){
        return new Date();
    }
    public void throwWrappedIssue() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getTimestamp(){
        return new Date();
    }
}
