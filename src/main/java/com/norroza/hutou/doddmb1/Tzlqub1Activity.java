/*
 * An Android activity that shows its layout on creation and adds two clock-order checks, a static
 * decoded print, two ten-step loops and two methods that each return a new Date. No fields link
 * these methods, so each can be called on its own.
 */
package com.norroza.hutou.doddmb1;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Tzlqub1Activity extends Activity {

    public void logClockState() {
        // The first test asks whether the clock went back since currentTime was read. The second
        // uses a later reading to ask whether it is still the same millisecond, and otherwise the
        // last message prints.
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == currentTime) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doddmb1_activity_tzlqub1);
    }

    public void checkClockOrder() {
        long recordTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < recordTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == recordTime) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinTenTimes() {
        for (int j = 0; j < 10; j++) {
        }
    }

    public void pauseBriefly() {
        for (int j = 0; j < 10; j++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Each call returns a distinct Date, so changing one result does not alter another.
     */
    public Date snapshotDate() {
        return new Date();
    }

}
