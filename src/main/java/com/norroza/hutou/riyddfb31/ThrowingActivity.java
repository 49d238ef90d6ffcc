/*
 * An Android screen that shows a fixed layout when created. It also holds three methods that each
 * raise an unchecked exception, a static print, an empty-loop pause and two current-date getters,
 * none of which onCreate calls.
 */
package com.norroza.hutou.riyddfb31;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ThrowingActivity extends Activity {

    /**
     * The inner checked Exception becomes the cause of a RuntimeException, so the method never
     * returns normally.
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

    public void throwWrappedThree() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first in onCreate on Android.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_riyddfb31_activity_fiaebb1);
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void pauseBriefly() {
        for (int i =0; i < 10; i++){
        }
    }

    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }


}
