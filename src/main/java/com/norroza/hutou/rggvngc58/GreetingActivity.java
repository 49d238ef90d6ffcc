package com.norroza.hutou.rggvngc58;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class GreetingActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.wef_com_norroza_hutou_rggvngc58_activity_hhvckj9);
	}

    /**
     * Prints a decoded message.
     *
     * @param values  Unused.
     */
    public static void printGreetingLine(final String[] values) {
        String msg = StringDecoder.decode("", "");
        System.out.println(msg);
    }

    /**
     * Prints a decoded message.
     *
     * @param flags  Unused.
     */
    public static void printFarewellLine(final String[] flags) {
    	String motion = StringDecoder.decode("", "");
    	System.out.println(motion);
    }

    /**
     * Prints a decoded note to stdout.
     *
     * @param flags  Unused.
     */
    public static void printTitleLine(final String[] flags) {
        String notice = StringDecoder.decode("", "");
        System.out.println(notice);
    }

    /**
     * Placeholder idle call with a fixed loop count.
     */
    public void idleBatch() {
        for (int i = 0; i < 10; i++) {
            // intentionally empty
        }
    }

    /**
     * Returns the current date and time.
     *
     * @return  Current date.
     */
    public Date currentDateLabel() {
        return new Date();
    }

    /**
     * Second idle loop with a fixed loop count.
     */
    public void idleBatchTwo() {
        for (int i = 0; i < 10; i++) {
            // simulated no-op
        }
    }

    /**
     * Third idle loop with a fixed loop count.
     */
    public void idleBatchThree() {
        for (int i = 0; i < 10; i++) {
            // simulated no-op
        }
    }
}
