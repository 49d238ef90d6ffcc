/*
 * Android activity that sets one layout in onCreate; the other members are independent helpers,
 * two ten-pass empty loops, three methods that always throw unchecked exceptions, and two clock
 * checks that print one of three decoded messages.
 */
package com.norroza.hutou.timing4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class TimerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base activity setup must finish before setContentView attaches the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zehvlpc67_activity_lzdctg6);
    }

    public void spinTwice() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    public void raiseThirdError() {
        try {
            // Thrown only to be caught just below, so the checked exception reaches the caller as
            // the cause of a RuntimeException.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockOne() {
        // Each condition below takes another clock reading. Example: timestamp 5000, a read of
        // 4999 after the clock is set back takes the first branch; otherwise a third read of 5000
        // takes the second and anything later takes the else branch.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp) {
            // Because this is a third reading, it can be equal even when the second reading was
            // not.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseFirstError() {
        try {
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

    public void spinOnce() {
        // Passes over index 0 to 9 without doing anything and leaves all state unchanged.
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    public void compareClockTwo() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
