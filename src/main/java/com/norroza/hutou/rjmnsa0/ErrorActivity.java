package com.norroza.hutou.rjmnsa0;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ErrorActivity extends Activity {

    /**
     * Branches on a wall-clock reading
     */
    public void reportClockDrift() {
        final long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Always throws a RuntimeException wrapping a checked exception
     */
    public void failWithWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Always throws a RuntimeException wrapping a checked exception
     */
    public void failWithWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Always throws a RuntimeException wrapping a checked exception
     */
    public void raiseWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rjmnsa0_activity_vmejtg6);
    }

    /**
     * Prints a string from StringDecoder; the argument is unused
     */
    public static void printGreeting(String[] noopParams) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Prints a string from StringDecoder; the argument is unused
     */
    public static void printFarewell(String[] noopArgs) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Prints a string from StringDecoder; the argument is unused
     */
    public static void printNotice(String[] shadowArgv) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
