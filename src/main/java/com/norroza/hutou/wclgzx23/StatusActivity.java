/*
 * An Android activity that sets its layout on creation and holds helpers with no shared state.
 * They are a static printer, a clock comparison printing one of three looked-up strings, two
 * methods that each throw a wrapped RuntimeException, and three getters that each return a new
 * Date.
 */
package com.norroza.hutou.wclgzx23;

import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class StatusActivity extends android.app.Activity {
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_wclgzx23_activity_xrcnfd3);
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.lookup("", ""));
    }

    public void checkClock() {
        long start = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so it can go backward when the system time is
        // set, and that is the only way this branch runs.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else {
            System.out.println(StringDecoder.lookup("", ""));
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.lookup("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedAgain() {
        try {
            // The message comes from lookup before the throw, so an exception raised inside lookup
            // is the one that gets wrapped.
            throw new Exception(StringDecoder.lookup("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date timestamp() {
        return new java.util.Date();
    }

    public Date currentDate() {
        return new java.util.Date();
    }

    public Date createdAt() {
        return new java.util.Date();
    }

}
