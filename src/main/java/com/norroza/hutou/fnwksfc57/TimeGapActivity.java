/*
 * Android activity that shows one layout; checkTimeGap and checkTimeLag both compare a saved clock
 * read with new ones and print one of three lines, and the other helpers print, loop or return a
 * Date without touching shared state.
 */
package com.norroza.hutou.fnwksfc57;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeGapActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Android requires of onCreate overrides; the resource
        // layout is then inflated as this screen's content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_fnwksfc57_activity_zzorvc2);
    }

    public void checkTimeGap() {
        long first = System.currentTimeMillis();

        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkTimeLag() {
        long startMark = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMark) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMark) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printSummary(String[] report) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printDetail(String[] report) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFinal(String[] report) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void countLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date makeDateStamp() {
        // A new Date per call holds the time to the millisecond, so two calls in one millisecond
        // return equal but separate objects.
        return new Date();
    }
}
