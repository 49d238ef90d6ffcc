package com.norroza.hutou.timing4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * Holds no fields, so its members do not affect one another.
 */
public class TickActivity extends Activity {

    public void compareClockOne() {
        // Stored once; each branch test then calls the clock again, so the second and third
        // readings can differ. Example: timestamp 2000, second read 2001, third read 2001 takes
        // the else branch.
        long timestamp = System.currentTimeMillis();
        // True only if system time is set back between reads, since currentTimeMillis tracks
        // wall-clock time.
        if (System.currentTimeMillis() < timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Superclass setup comes before the layout is inflated into the window.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zehvlpc67_activity_stbevj9);
    }

    public void raiseFirstError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The args array is not read, so callers may pass null.
     */
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printAlert(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public Date snapshotDate() {
        return new Date();
    }
}
