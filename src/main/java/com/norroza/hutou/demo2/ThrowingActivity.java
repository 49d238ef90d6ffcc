/*
 * Activity that shows its layout in onCreate and also holds static print helpers and three
 * instance methods that always fail with a RuntimeException wrapping a checked Exception; none of
 * these helpers touch the activity's state.
 */
package com.norroza.hutou.demo2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ThrowingActivity extends Activity {

    public static void printTail(final String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printLine(final String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printExtra(final String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource after super.onCreate has set up the activity.
        setContentView(R.layout.wef_com_norroza_hutou_ddvqugb32_activity_rtmime4);
    }

    public void failWithWrap() {
        try {
            // Caught at once and wrapped, so callers get an unchecked exception whose cause holds
            // the decoded message.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void rethrowError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void waitBriefly() {
        // Ten passes with an empty body, with no effect on the activity.
        for (int pass = 0; pass < 10; pass++) {
        }
    }

    public void throwOnStart() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }
}
