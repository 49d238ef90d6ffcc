/*
 * Android activity that inflates its own layout when created and also offers standalone helpers: a
 * thrower of a wrapped exception, a static printer, an empty loop, two date readers and two
 * identical clock-order checks that each print one of three StringDecoder texts.
 */
package com.norroza.hutou.pmmpbp15;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class PlainActivity extends Activity {

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printAlert(String [] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void countToTen() {
        int x;
        for (x = 0; x < 10; x++)
            ;
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockOrder() {
        // Compares a second clock reading with the first one
        long ts = System.currentTimeMillis();
        // Reached only if the wall clock moves back between reads, since currentTimeMillis follows
        // system time.
        if (System.currentTimeMillis() < ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public void checkClockOrderAgain() {
        // Compares a second clock reading with the first one
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first; Android throws SuperNotCalledException if onCreate
        // skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_pmmpbp15_activity_jfjyad3);
    }
}
