/*
 * An Android activity that inflates its layout in onCreate and offers unrelated helpers with no
 * shared state. They throw a checked exception wrapped in a RuntimeException, pick one of three
 * decoded lines by comparing clock reads, print a decoded footer line, return the current Date, or
 * loop ten times doing nothing.
 */
package com.norroza.hutou.doeefpb41;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Ekuzif5Activity extends Activity {

    public void failWithWrapped() {
        try {
            // Control cannot leave normally. The catch rethrows with the original Exception as
            // cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first inside onCreate. Then the activity's layout resource
        // is inflated as content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doeefpb41_activity_ekuzif5);
    }

    public void compareRealClock() {
        // Every branch test reads the clock again. Reads of 70, 70 and 70 select the equality
        // branch.
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    public void raiseChainedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The argument array is ignored.
     */
    public static void printFooterMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    /**
     * The result holds the current epoch milliseconds, like fetchCurrentDate.
     */
    public Date supplyDateStamp() {
        return new Date();
    }

    public void idleCountLoop() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }

    public Date fetchCurrentDate() {
        return new Date();
    }
}
