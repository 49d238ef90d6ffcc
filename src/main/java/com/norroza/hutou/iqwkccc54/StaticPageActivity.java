/*
 * Inflates a single layout on creation and provides helpers that throw wrapped exceptions, compare
 * clock readings, print decoded text and return new Date objects. Nothing is stored between calls,
 * so each helper works on its own.
 */
package com.norroza.hutou.iqwkccc54;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class StaticPageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_iqwkccc54_activity_adrkre4);
    }

    public void throwWrapped() {
        // Throws and at once catches a checked Exception so that it leaves the method as an
        // unchecked RuntimeException carrying the original as its cause.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void checkClockOrder() {
        // The start reading is taken once, and each following condition reads the clock again to
        // compare against it.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseError() {
        // Follows the same wrapping as throwWrapped: the caller sees a RuntimeException whose
        // cause holds the decoded message.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public Date todayDate() {
        return new Date();
    }
}
