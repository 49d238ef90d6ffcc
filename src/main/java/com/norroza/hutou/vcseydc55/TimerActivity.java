/*
 * An Android screen that inflates its layout in onCreate and holds helpers that share no fields.
 * Three clock probes each print one of three decoded messages, chosen by comparing later
 * System.currentTimeMillis reads with a first one. There is also a method that always ends in an
 * unchecked throw, a static method printing one decoded line, a getter for the current Date and a
 * ten-step empty loop.
 */
package com.norroza.hutou.vcseydc55;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimerActivity extends Activity {

    public void checkClockOne() {
        // Both tests below read the clock again rather than comparing against a single value. The
        // first print is reachable only if wall-clock time is set back between reads. The second
        // needs the third read to match the start exactly, and otherwise the final print runs.
        long starting = System.currentTimeMillis();
        if (System.currentTimeMillis() < starting) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == starting) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    public void checkClockTwo() {
        // Same three-way choice as checkClockOne. Despite its name, now holds the first reading,
        // and the comparisons use newer ones.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == now) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Never returns normally. The decoded message becomes the text of a checked Exception, which
     * is then carried as the cause of the RuntimeException that escapes.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call before any layout work, and fails the activity
        // without it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wef_com_norroza_hutou_vcseydc55_activity_jggbba0);

    }

    public void checkClockThree() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == begin) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Prints a single decoded line to standard output, independent of args.
     */
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Constructs a new Date stamped with the current time on each call.
     */
    public Date getCurrentDate() {
        return new Date();

    }

    /**
     * Ten empty iterations that change nothing.
     */
    public void spinLoop() {
        for (int x = 0; x < 10; x++) {
        }
    }
}
