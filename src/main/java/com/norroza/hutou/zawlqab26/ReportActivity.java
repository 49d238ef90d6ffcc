/*
 * An Android screen that sets one layout on creation, with helpers that share no state: three
 * current-time getters, an empty ten-step loop, a method that ends in a RuntimeException and two
 * static printers of StringDecoder.read results.
 */
package com.norroza.hutou.zawlqab26;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ReportActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first or Android throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zawlqab26_activity_ctvecb1);
    }

    public Date getReportDate() {
        return new Date();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * A fresh Date per call, so results from separate calls can differ by the milliseconds
     * elapsed.
     */
    public Date getReportStamp() {
        return new Date();
    }

    public void throwReportError() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            // Wrapping turns the checked Exception into an unchecked one whose cause keeps the
            // decoded message.
            throw new RuntimeException(ex);
        }
    }

    /**
     * args is not read by either printer.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    public Date getReportTime() {
        return new Date();
    }
}
