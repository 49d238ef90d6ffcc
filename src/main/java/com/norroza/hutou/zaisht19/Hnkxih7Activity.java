/*
 * An Android screen that inflates its layout on creation, plus two methods that throw an unchecked
 * wrapper around a checked Exception, a clock check choosing among three decoded messages, two
 * static printers, and two empty counted loops. No member holds state between calls.
 */
package com.norroza.hutou.zaisht19;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class Hnkxih7Activity extends Activity {

    public void throwError() {
        try {
            // Rethrowing as RuntimeException moves the checked Exception into the cause, so
            // callers see an unchecked exception.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * super.onCreate has to come before setContentView; Android fails the Activity if the
     * superclass call is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zaisht19_activity_hnkxih7);
    }

    public void checkTime() {
        long currentTime = System.currentTimeMillis();
        // Reaching this branch requires the second reading to be below the first, as when the wall
        // clock is set back.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwErrorTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static and independent of the Activity; its args array is never read.
     */
    static public void printFirst(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }

    static public void printSecond(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }

    // loop
    public void runLoopOne() {
        // Ten passes through an empty body, leaving nothing changed.
        for (int i = 0; i < 10; i++)

        {

        }
    }

    // loop
    public void runLoopTwo() {
        for (int i = 0; i < 10; i++)

        {

        }
    }
}
