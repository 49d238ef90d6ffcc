/*
 * Android activity that inflates its own layout on creation. Its other methods are independent:
 * three throwers of a wrapped exception, two static printers of StringDecoder text and two methods
 * that return a new Date.
 */
package com.norroza.hutou.pmmpbp15;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class EmptyActivity extends Activity {

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String [] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwWrappedOnce() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        // A new Date holds the current time in milliseconds since the epoch, so each call returns
        // a fresh object.
        return new Date();
    }

    public void throwWrappedAgain() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printNotice(String [] args) {
        // args is not read; the method only writes one line to standard output.
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentTimestamp() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_pmmpbp15_activity_ezqija0);
    }
}
