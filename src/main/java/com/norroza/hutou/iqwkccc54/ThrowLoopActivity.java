/*
 * Activity that inflates one layout in onCreate and offers helpers: two methods that always throw
 * a wrapped exception, a clock-order check, two empty ten-pass loops, a Date getter and a static
 * printer. None reads or writes fields, so call order does not matter.
 */
package com.norroza.hutou.iqwkccc54;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ThrowLoopActivity extends Activity {
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwNested() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockOrder() {
        long clock1 = System.currentTimeMillis();
        // The else branch runs once neither re-read passes its own test, e.g. against clock1 =
        // 1000 a second read of 1000 and a third of 1001.
        if (System.currentTimeMillis() < clock1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == clock1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void busyWait() {
        int i;
        // Empty loop; has no effect.
        for (i = 0; i < 10; i++) {
        }
    }

    public void pause() {
        int i;
        // Empty loop; has no effect.
        for (i = 0; i < 10; i++) {
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_iqwkccc54_activity_tzrrzb1);
    }

}
