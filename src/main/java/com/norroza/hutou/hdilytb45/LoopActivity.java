/*
 * An Android activity that sets a layout in onCreate and offers standalone helpers: two that
 * always throw wrapped exceptions, two empty counting loops, a current-time getter, a clock
 * comparison, and a static main that prints one decoded line. None of them touches shared state.
 */
package com.norroza.hutou.hdilytb45;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopActivity extends Activity {

    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty iterations. i ends at 10 and is then discarded.
     */
    public void idleLoop() {
        int i;
        for (i = 0; i < 10; i++) {
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public void busyWait() {
        int i;
        for (i = 0; i < 10; i++) {
        }
    }
    /**
     * The activity's view comes from this layout resource, which is set once per creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hdilytb45_activity_cddvwj9);
    }

    public void logTimeComparison() {
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * A standard Java entry point. It prints a single decoded line and returns.
     */
    public static void main(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
