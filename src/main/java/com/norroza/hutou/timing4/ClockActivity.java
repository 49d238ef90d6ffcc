/*
 * Android activity that inflates one layout when created and also carries small standalone
 * members: two static methods that print a decoded string, one method that always throws, a
 * ten-pass empty loop and three methods that each return a new Date.
 */
package com.norroza.hutou.timing4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockActivity extends Activity {
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));

    }

    public void raiseFirstError() {
        try {
            // The checked exception is caught straight away and rethrown wrapped, so callers need
            // no throws clause and the method never returns normally.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinOnce() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public Date snapshotDate() {
        return new Date();
    }

    public Date startupDate() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call runs first so the base activity setup is done before the layout is
        // inflated into the window.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wef_com_norroza_hutou_zehvlpc67_activity_sgflqc2);
    }
}
