/*
 * Android activity that inflates its layout in onCreate. It adds three static printers that each
 * write decoded text to standard out, three identical wall-clock comparisons that print one of
 * three decoded messages, and a method returning the current Date. There are no fields, so these
 * can be called in any order.
 */
package com.norroza.hutou.bhizwqc68;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Mrxbff5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must be called before setContentView, as Android requires during
        // creation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bhizwqc68_activity_mrxbff5);
    }

    /**
     * The array argument is not read, so null or empty input gives the same output line.
     */
    public static void printFirst(String[] script){
        System.out.println(StringDecoder.decode("", ""));

    }
    /**
     * Same behaviour as printFirst: the argument is ignored and one decoded line is written.
     */
    public static void printSecond(String[] script){
        System.out.println(StringDecoder.decode("", ""));

    }
    public static void printThird(String[] script){
        System.out.println(StringDecoder.decode("", ""));

    }
    public void compareClockFirst() {
        // Only this sample is kept; the "<" and "==" tests each read the clock again. Reads of 40,
        // 40 and 40 print the middle message, while 40, 40 and 41 reach the else branch.
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }


    /**
     * Each call returns a new, independently mutable Date for the call instant.
     */
    public Date currentDate() {
        return new Date();
    }

    public void compareClockSecond() {
        // The "<" branch prints only after a backward wall-clock adjustment between reads.
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void compareClockThird() {
        // Same three-way comparison, and the result depends only on timing; no argument or field
        // affects it.
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
