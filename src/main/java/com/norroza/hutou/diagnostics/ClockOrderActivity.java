/*
 * Android screen that only inflates its layout on creation. Its other methods are not called from
 * onCreate: one prints a decoded message chosen by comparing successive wall-clock readings, three
 * print fixed decoded text, two run an empty ten-step loop and one returns the current date.
 */
package com.norroza.hutou.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockOrderActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call, and the framework fails the launch if it is
        // skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rqputkc62_activity_qrdrqi8);
    }

    public void checkClockOrder() {
        long first = System.currentTimeMillis();
        // The clock is read afresh in each test. A reading that went backwards reaches this
        // branch, a third read equal to first reaches the middle one, and any other third read
        // reaches the last.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFarewell(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinWait() {
        // spinWait and pollLoop run ten empty iterations with no observable effect, and the time
        // they take is not controlled.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDateValue() {
        return new Date();
    }

    public void pollLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
