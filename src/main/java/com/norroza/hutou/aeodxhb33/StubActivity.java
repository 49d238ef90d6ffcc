/*
 * Defines an Android Activity that only shows a fixed layout when created and keeps no fields.
 * Four methods return a new Date for the moment of the call, two run empty loops, and one prints
 * one of three decoded messages depending on successive clock readings.
 */
package com.norroza.hutou.aeodxhb33;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class StubActivity extends Activity {

    public void idleWait(){
        for(int i = 0; i < 10; i++){}
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Returns the full current date and time, not midnight of today.
     */
    public Date todayDate() {
        return new Date();
    }

    public Date timestampNow() {
        return new Date();
    }

    public void idlePause(){
        for(int i = 0; i < 10; i++){}
    }

    public Date nowDate() {
        return new Date();
    }

    public void logTimeCheck() {
        long currentTimeInMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else if (System.currentTimeMillis() == currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else {
            System.out.println(StringDecoder.decode("",
                    ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView so the Activity base class is set up; Android fails the
        // launch if it is skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_aeodxhb33_activity_vhyyzi8);
    }

}
