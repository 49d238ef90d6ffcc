/*
 * An Android activity that sets a layout in onCreate and offers helpers: two clock comparisons
 * that print a decoded line for the outcome, several static methods that each print one decoded
 * line, and a getter for a new current-time Date. No helper reads or writes a field, so call order
 * does not matter.
 */
package com.norroza.hutou.hdilytb45;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class MessageActivity extends Activity {

    /**
     * The first reading is kept in saved. Each later test reads the clock again, so a reading
     * below saved means the system clock moved backwards between the calls.
     */
    public void checkClockOrder() {
        long saved = System.currentTimeMillis();

        if (System.currentTimeMillis() < saved) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == saved) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Worked case: if snapshot is 1000 and the next reading is 1001, the first two tests fail and
     * the final branch prints.
     */
    public void logTimeComparison() {
        long snapshot = System.currentTimeMillis();

        if (System.currentTimeMillis() < snapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == snapshot) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printVersion(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    /**
     * Android calls this when the activity is created. The superclass call comes first, and then
     * the layout is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hdilytb45_activity_gblhtd3);
    }

}
