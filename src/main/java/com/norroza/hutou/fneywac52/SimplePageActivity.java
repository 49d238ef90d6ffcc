/*
 * An Android screen showing one layout plus unrelated helpers: static printers, a Date factory, a
 * clock comparison and three throwers. None of them reads fields or calls the others, so lifecycle
 * order is the only sequence that matters.
 */
package com.norroza.hutou.fneywac52;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class SimplePageActivity extends Activity {

    public static void printGoodbye(String[] args) {
        // Static and ignores args, so it runs without an instance or a live screen.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWelcome(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDay() {
        return new Date();
    }

    public void checkClockWindow() {
        long opening = System.currentTimeMillis();
        // If this test fails, the else-if takes yet another reading, so a tick between them can
        // change which message prints.
        if (System.currentTimeMillis() < opening) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if  (System.currentTimeMillis() == opening) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it this screen's content view, after the
        // mandatory superclass call.
        setContentView(R.layout.wef_com_norroza_hutou_fneywac52_activity_zfauui8);
    }

    public void throwWrappedAlert() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedCrash() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedCorruption() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
