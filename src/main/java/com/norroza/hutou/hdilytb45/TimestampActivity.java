/*
 * An Android activity that sets a layout in onCreate and carries independent helpers. They throw a
 * wrapped exception, print decoded lines, return new current-time Dates, or run empty ten-step
 * loops. No fields are shared, so none of the helpers depends on another being called first.
 */
package com.norroza.hutou.hdilytb45;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimestampActivity extends Activity {
    /**
     * The catch block is always reached. The caller receives a RuntimeException with the checked
     * Exception as its cause.
     */
    public void throwWrappedException() {
    	try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public Date getCurrentDate() {
        return new Date();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hdilytb45_activity_ehsvwh7);
    }
    public Date getTimestamp() {
        return new Date();
    }
    /**
     * Behaves exactly like idleLoop. Both loop ten times with an empty body and leave no trace.
     */
    public void busyWait() {
        int i;
        for (i = 0; i < 10; i++) {
        }
    }

    public void idleLoop() {
        int i;
        for (i = 0; i < 10; i++) {
        }
    }
}
