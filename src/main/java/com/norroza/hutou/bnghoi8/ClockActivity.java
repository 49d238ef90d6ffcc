/*
 * Activity that inflates one fixed layout in onCreate and also offers independent helpers. Two
 * helpers print one of three decoded messages, chosen by how later clock readings compare with an
 * earlier one. One static helper prints a single decoded line. The others return new Date objects
 * or run empty ten-step loops. No fields are kept, so the helpers can be called in any order,
 * before or after onCreate.
 */
package com.norroza.hutou.bnghoi8;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class ClockActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bnghoi8_activity_aabhph7);
    }

    public void printTimeOrder() {
        // Only this first reading is stored. Each later test reads the clock again, so the
        // equality branch is judged against a newer reading than the less-than test.
        long startTime1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void printTimeOrderCheck() {
        long startTime1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Static and ignores args, so it runs without an activity instance.
     */
    public static void printStartupMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Each call builds a separate Date, so two calls in a row may differ by a millisecond or more.
     */
    public Date nowTimestamp() {
        return new Date();
    }

    /**
     * Ten empty iterations that leave no observable effect.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {}
    }
}
