/*
 * Android activity whose onCreate inflates one layout; its other members run only when called
 * directly, covering a static printer, two empty loops, three methods that always throw and a Date
 * factory.
 */
package com.norroza.hutou.timing4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ProbeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call runs first so the activity's base setup is complete before the
        // content view is set.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wef_com_norroza_hutou_zehvlpc67_activity_nupwah7);
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinOnce() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    public void raiseFirstError() {
        try {
            // Wrapping the checked exception lets the method throw it without declaring it; the
            // caller sees a RuntimeException with this one as its cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseSecondError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A new Date from the current time is returned on each call.
     */
    public Date currentDate() {
        return new Date();
    }

    public void spinTwice() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    public void raiseThirdError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
