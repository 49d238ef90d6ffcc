/*
 * Activity that inflates a fixed layout in onCreate. It also has one method that always throws, a
 * clock comparison, two static print helpers and three methods that each return the current time.
 * No state is shared between members.
 */
package com.norroza.hutou.bnghoi8;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class StampActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bnghoi8_activity_ftxgoe4);
    }

    /**
     * Always throws. The RuntimeException wraps either the thrown Exception or any Exception
     * raised inside StringDecoder.decode.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockSkew() {
        // The less-than branch means the wall clock went backwards between the stored reading and
        // the next one. The equality test uses a third reading.
        long startTime1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Each of the three Date methods returns a new object for the current millisecond.
     */
    public Date createStamp() {
        return new Date();
    }

    public Date createTimeValue() {
        return new Date();
    }

    public Date createInstant() {
        return new Date();
    }
}
