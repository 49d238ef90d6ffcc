package com.norroza.hutou.rjmnsa0;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateLoopActivity extends Activity {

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
    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rjmnsa0_activity_mzzwud3);
    }

    /**
     * Prints a string from StringDecoder; the argument is unused
     */
    public static void printSalute(String[] shadowArgv) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Prints a string from StringDecoder; the argument is unused
     */
    public static void printFarewell(String[] phantomArgs) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Allocates a fresh timestamp every invocation
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * No-op busy loop
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Burns a fixed number of no-op cycles
     */
    public void pauseTenCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
