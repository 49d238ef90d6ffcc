/*
 * Android activity that inflates its layout on creation, plus helpers that use no fields. A static
 * printer writes decoded text to standard out, a clock check prints one of three decoded messages,
 * three methods always throw, one runs an empty loop, and one returns the current Date.
 */
package com.norroza.hutou.bhizwqc68;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Bcaodi8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bhizwqc68_activity_bcaodi8);
    }

    /**
     * The array argument is not read, so null, empty or full arrays all print the same decoded
     * text.
     */
    public static void printMessage(String[] bring){
        System.out.println(StringDecoder.decode("", ""));

    }
    public void compareClock() {
        // Each branch test reads the clock again, so the equality test sees a third reading. For
        // example, with first = 1000 and a second read of 1000, the "<" test fails; if the third
        // read is 1001, the else branch prints. A backward wall-clock change can reach the first
        // branch.
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void throwWrappedFirst() {
        try {
            // Callers get a RuntimeException whose cause is the checked Exception carrying the
            // decoded message.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedThird() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }



    /**
     * Runs ten empty iterations and returns.
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
