/*
 * An Android screen that shows one layout on creation, plus independent methods. There are two
 * that never return normally, a clock check that prints a decoded message for each reading order,
 * two static prints, an empty pause and a current-date getter.
 */
package com.norroza.hutou.riyddfb31;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class WrappedErrorActivity extends Activity {

    /**
     * The decoded text becomes the inner Exception's message, reached through getCause on the
     * thrown RuntimeException.
     */
    public void throwWrappedOne() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Whether the middle branch runs depends only on the baseline and the third reading, not on
     * the second.
     */
    public void checkClockDrift() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_riyddfb31_activity_hevkra0);
    }

    public static void printMessageOne(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printMessageTwo(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void pauseBriefly() {
        for (int i =0; i < 10; i++){
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }


}
