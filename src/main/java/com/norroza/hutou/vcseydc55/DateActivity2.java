/*
 * Activity that sets a layout in onCreate and offers three methods returning the current Date, a
 * message printer and two methods that always throw.
 */
package com.norroza.hutou.vcseydc55;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateActivity2 extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_vcseydc55_activity_pbwhwe4);
    }

    public Date nowDate() {
        return new Date();
    }

    public void spinLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }

    public Date todayDate() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwWrapped() {
        try {
            // The checked Exception is caught straight away and passed as the cause of a
            // RuntimeException, so throwWrapped never returns normally and needs no throws clause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError() {
        try {
            // raiseError behaves the same way.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
