/*
 * An Android activity that inflates its layout on creation and has independent helpers with no
 * shared fields. One throws a checked exception and rethrows it as a RuntimeException. Two compare
 * clock reads and print one of three decoded lines. Two static methods print a decoded line each,
 * and two run ten-pass empty loops. onCreate uses none of the helpers.
 */
package com.norroza.hutou.doeefpb41;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class Ftglbd3Activity extends Activity {

    public void throwTrappedFailure() {
        try {
            // The catch always runs because the try always throws. The method therefore ends with
            // a RuntimeException whose cause is the original Exception.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate before content is set. Omitting it fails the
        // launch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doeefpb41_activity_ftglbd3);
    }

    public void checkTimeSequence() {
        // The baseline read is taken once, and each test makes a new read. Reads of 40, 41 and 42
        // miss both tests and print the last line.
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

    public void inspectTimeOrder() {
        // The logic matches checkTimeSequence. A backward system time adjustment between reads
        // prints the first decoded line.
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

    /**
     * The args parameter is ignored.
     */
    public static void printHeaderNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    public static void printBannerNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    public void busyCountLoop() {
        // Ten passes with an empty body produce no value and change no field.
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }

    public void emptyCycleLoop() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }
}
