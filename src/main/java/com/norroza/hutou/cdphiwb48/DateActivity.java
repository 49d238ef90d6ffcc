/*
 * Activity that inflates one layout on creation and also holds unrelated helpers: a method that
 * throws, a static printer that ignores its args, several methods that each return a new Date for
 * the current moment, and an empty loop.
 */
package com.norroza.hutou.cdphiwb48;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoding.StringDecoder;

import java.util.Date;

public class DateActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_cdphiwb48_activity_rgarwa0);
    }

    public void raiseFirstError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public Date todayDate() {
        return new Date();
    }

    /**
     * Each call builds a separate Date, so a caller may change it without affecting other results.
     */
    public Date nowDate() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date systemDate() {
        return new Date();
    }

}
