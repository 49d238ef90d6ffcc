/*
 * An Android screen that inflates its layout in onCreate and carries independent helpers with no
 * shared fields. Two clock probes print one of three decoded messages, depending on whether a
 * second clock reading is earlier than a first, or a third equals it. A static method prints one
 * decoded line, a ten-step loop does nothing, and three getters each return a fresh current Date.
 */
package com.norroza.hutou.vcseydc55;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateActivity extends Activity {

    public void checkClockOne() {
        // The three branches depend on repeated reads of System.currentTimeMillis. A wall-clock
        // step backwards gives the first print, a third read in the same millisecond as the start
        // gives the second, and anything later gives the third.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base implementation has to run first, because Android rejects an Activity whose
        // onCreate does not reach the superclass.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wef_com_norroza_hutou_vcseydc55_activity_isbzhh7);

    }

    public void checkClockTwo() {
        long timerStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timerStart) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == timerStart) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Static and independent of any instance, this writes one decoded line to standard output and
     * does not read args.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for (int b = 0; b < 10; b++) {
        }
    }

    /**
     * This and the two getters after it behave identically, each constructing a new Date stamped
     * with the current time.
     */
    public Date getCurrentDate() {
        return new Date();

    }

    public Date getNowDate() {
        return new Date();

    }

    public Date getLastDate() {
        return new Date();

    }
}
