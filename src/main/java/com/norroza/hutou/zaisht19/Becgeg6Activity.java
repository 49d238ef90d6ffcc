/*
 * An Android screen that sets its layout in onCreate, alongside four methods that each end by
 * throwing a RuntimeException wrapping a checked Exception, a static printer, and two fixed-count
 * loops. The methods read and write no fields.
 */
package com.norroza.hutou.zaisht19;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class Becgeg6Activity extends Activity {

    public void throwError() {
        try {
            // Wrapping lets this method throw a checked Exception's message without declaring it,
            // since RuntimeException is unchecked.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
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
     * The layout is inflated only after the superclass has restored the Activity's saved state
     * from the Bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zaisht19_activity_becgeg6);
    }

    public void throwErrorThree() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorOne() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The args array is not read, so null or empty input changes nothing.
     */
    static public void printHello(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }
    // run loop
    public void runLoop() {
        // The body is empty, so i simply counts 0 through 9 and the method returns with nothing
        // changed.
        for (int i = 0; i < 10; i++)

        {

        }
    }

    // run loop
    public void runSecondLoop() {
        for (int i = 0; i < 10; i++)

        {

        }
    }
}
