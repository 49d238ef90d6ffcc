/*
 * Android activity that shows one layout; its other methods print lines from StringDecoder,
 * compare clock reads, wrap an exception or return the current time, sharing no state.
 */
package com.norroza.hutou.fnwksfc57;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateStampActivity extends Activity {
    public void throwWrappedCause() {
        try {
            // Never returns normally: the checked Exception is rethrown as the cause, so callers
            // get an unchecked RuntimeException.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder() {
        long left = System.currentTimeMillis();

        // Each comparison reads the clock again, so the equal branch needs both later reads to
        // match left; reads of 1000, 1000, 1001 reach the last branch.
        if (System.currentTimeMillis() < left) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == left) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_fnwksfc57_activity_yjjtnh7);
    }

    public static void printHeader(String[] text) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date createDate() {
        return new Date();
    }

    public Date createTimestamp() {
        return new Date();
    }

    public Date createDateStamp() {
        return new Date();
    }

    public Date createDateValue() {
        return new Date();
    }
}
