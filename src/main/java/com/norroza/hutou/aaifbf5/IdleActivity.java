/*
 * An Android screen whose onCreate shows one layout. The other methods share no state. Each of the
 * four date methods returns a new Date for the moment it is called, so callers may change the
 * result without affecting one another. checkClock reads the clock twice and prints one of three
 * decoded strings.
 */
package com.norroza.hutou.aaifbf5;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class IdleActivity extends Activity {

    public Date currentDate() {
        return new Date();
    }

    public void checkClock() {
        long start = System.currentTimeMillis();
        // Runs only if the wall clock moved backwards between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("",""));
        } else {
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date nowDate() {
        return new Date();
    }

    public Date todayDate() {
        return new Date();
    }

    public Date sampleDate() {
        return new Date();
    }

    public void spinAgain() {
        for (int i = 0; i < 10; i++) {

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must precede setContentView, or Android throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_aaifbf5_activity_pwnnra0);
    }
}
