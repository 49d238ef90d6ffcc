/*
 * An Android screen that inflates its layout when created and offers helpers with no shared state.
 * Three methods always throw a RuntimeException wrapping a checked Exception, one clock check
 * prints one of three messages, and two methods each return a new Date for the current moment.
 */
package com.norroza.hutou.demo;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first in onCreate; setContentView then attaches this
        // screen's layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_cxvoxjb35_activity_ddavme4);
    }

    public void throwAndWrap() {
        try {
            // The caught checked Exception becomes the cause of the unchecked one, so the method
            // never completes normally and declares no throws clause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public void rethrowFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockDrift() {
        // Each comparison reads the clock afresh. With t = 5000, a first read of 4999 takes the
        // first branch, reads of 5000 then 5000 the second, and reads of 5000 then 5002 the third.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void failWithWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date createDate() {
        // A new instance per call, so the Date returned here and the one from currentDate are
        // separate objects.
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
