/*
 * Activity that shows its layout on creation and also holds independent helpers. The static print
 * methods write a StringDecoder result to standard output, two methods return a fresh Date, one
 * method always throws an unchecked exception, and two methods compare clock readings. No fields
 * are shared, so the helpers can be called in any order, and only onCreate depends on the Android
 * lifecycle.
 */
package com.norroza.hutou.demo2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ClockActivity extends Activity {

    public static void printGoodbye(final String[] farewell) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public java.util.Date dateOfNow() {
        return new java.util.Date();
    }

    public static void printWelcome(final String[] greeting) {
        System.out.println(StringDecoder.decode("", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate; the layout resource replaces any earlier content view.
        setContentView(R.layout.wef_com_norroza_hutou_ddvqugb32_activity_szpvsc2);
    }

    public void checkElapsed() {
        long now = System.currentTimeMillis();
        // Takes a second clock reading; the less-than branch runs only if the wall clock was set
        // back between reads.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public java.util.Date dateCurrent() {
        return new java.util.Date();
    }

    public void throwOnWarning() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void checkTimer() {
        long elapsedMilliseconds = System.currentTimeMillis();
        if (System.currentTimeMillis() < elapsedMilliseconds) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == elapsedMilliseconds) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
