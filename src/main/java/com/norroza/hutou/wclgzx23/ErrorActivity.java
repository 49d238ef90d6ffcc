/*
 * An Android activity that sets its layout when created and holds helpers that share no fields.
 * Three of its methods each build an Exception with a looked-up message and rethrow it wrapped in
 * a RuntimeException, so none returns normally. The rest are two static printers, an empty loop
 * and a Date getter.
 */
package com.norroza.hutou.wclgzx23;

import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ErrorActivity extends android.app.Activity {
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_wclgzx23_activity_qhkbhg6);
    }

    public void throwWrappedAgain() {
        try {
            throw new Exception(StringDecoder.lookup("", ""));
        } catch (Exception ex) {
            // The caught exception becomes the cause, so getCause() on what the caller catches
            // returns it with its message.
            throw new RuntimeException(ex);
        }
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.lookup("", ""));
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.lookup("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.lookup("", ""));
    }

    public void throwWrappedThird() {
        try {
            throw new Exception(StringDecoder.lookup("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date currentDate() {
        return new java.util.Date();
    }

}
