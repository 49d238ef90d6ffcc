/*
 * Activity that inflates one layout on creation. It also has static printers that ignore their
 * args and write one line each, an empty loop, and three methods that each return a new Date for
 * the moment of the call.
 */
package com.norroza.hutou.cdphiwb48;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoding.StringDecoder;

import java.util.Date;

public class GreetingActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_cdphiwb48_activity_uxeqkc2);
    }

    /**
     * Static, so callable without an activity instance. The args array is never read.
     */
    public static void printHello(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWelcome(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFarewell(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date currentDate() {
        return new Date();
    }

    public Date todayDate() {
        return new Date();
    }

    public Date nowDate() {
        return new Date();
    }

}
