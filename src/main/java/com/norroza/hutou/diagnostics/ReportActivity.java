/*
 * Shows one layout when created. Its other members need no instance state: two static printers, a
 * date getter, two loops with no effect, and two methods that never return normally.
 */
package com.norroza.hutou.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

import java.util.Date;

public class ReportActivity extends Activity {
    /**
     * Iterates ten times with no body and no result.
     */
    public void spinIdleFirst() {
        for (int i = 0; i < 10; i++) { }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework checks that super.onCreate was called, so it must stay before the layout
        // line.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rqputkc62_activity_blsaag6);
    }

    /**
     * Ignores args and prints a single decoded line.
     */
    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinIdleSecond() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * A new Date stamped with the call time.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * The RuntimeException carries the checked Exception as its cause, so a handler can reach the
     * decoded message through getCause.
     */
    public void throwWrappedReport() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedNote() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }
}
