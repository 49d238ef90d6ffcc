package com.norroza.hutou.rggvngc58;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockPhaseActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.wef_com_norroza_hutou_rggvngc58_activity_kkpwpd3);
	}

    /**
     * Compares current time with a baseline and prints a decoded message for the result.
     */
    public void checkClockPhase() {
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Busy loop placeholder.
     */
    public void idleStep() {
        for (int i = 0; i < 10; i++) {
            // intentionally empty
        }
    }

    /**
     * Compares current time with a baseline and prints a decoded message for the result.
     */
    public void checkClockSync() {
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Prints a decoded message.
     *
     * @param messages  Unused.
     */
    public static void printFlag(final String[] messages) {
        String flag = StringDecoder.decode("", "");
        System.out.println(flag);
    }

    /**
     * Returns the current time as a Date.
     *
     * @return  Current date.
     */
    public Date currentDateRecord() {
        return new Date();
    }

    /**
     * Busy loop placeholder.
     */
    public void idleStepTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Compares current time with a baseline and prints a decoded message for the result.
     */
    public void checkClockOffset() {
        long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
