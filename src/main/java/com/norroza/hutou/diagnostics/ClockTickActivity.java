/*
 * Android screen whose onCreate only sets its layout, while the other members are independent
 * helpers. Three throw a RuntimeException wrapping a checked Exception, one prints a decoded
 * message chosen by comparing wall-clock readings, one static method prints decoded text, and two
 * return the current date.
 */
package com.norroza.hutou.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockTickActivity extends Activity {
    /**
     * onCreate does not call this method, and calling it ends in a RuntimeException whose cause
     * carries the decoded message.
     */
    public void raiseWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rqputkc62_activity_ujzmnf5);
    }

    public void checkClockTick() {
        long t1 = System.currentTimeMillis();
        // Up to three clock reads take place. The equality test uses a fresh read, so a tick
        // between the second and third reads sends control to the last branch even if the second
        // read matched t1.
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printBanners(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * dateOfBuild and dateOfLaunch each return a new Date for the moment of the call, not a stored
     * time.
     */
    public Date dateOfBuild() {
        return new Date();
    }

    public Date dateOfLaunch() {
        return new Date();
    }
}
