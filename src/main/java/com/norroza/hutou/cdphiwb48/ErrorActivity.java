/*
 * Activity that inflates one layout in onCreate and carries standalone helpers with no shared
 * state: a method that throws, a clock-comparison printer, a static printer that ignores args,
 * methods returning the current Date, and two empty counting loops.
 */
package com.norroza.hutou.cdphiwb48;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoding.StringDecoder;

import java.util.Date;

public class ErrorActivity extends Activity {

    public void raiseFirstError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because Android rejects an activity whose onCreate skips
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_cdphiwb48_activity_obsvjf5);
    }

    public void checkClockOrder() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Static and ignores args. It prints one line to standard output.
     */
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date nowDate() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date todayDate() {
        return new Date();
    }

}
