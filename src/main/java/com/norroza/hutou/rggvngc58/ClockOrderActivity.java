package com.norroza.hutou.rggvngc58;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ClockOrderActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.wef_com_norroza_hutou_rggvngc58_activity_cyfcli8);
	}

    /**
     * Wraps and throws a RuntimeException.
     */
    public void throwWrappedFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wraps and throws a RuntimeException.
     */
    public void throwWrappedSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints a decoded notice.
     *
     * @param text  Unused.
     */
    public static void printAlpha(final String[] text) {
        String line = StringDecoder.decode("", "");
        System.out.println(line);
    }

    /**
     * Prints a decoded info line.
     *
     * @param items  Unused.
     */
    public static void printBeta(final String[] items) {
        String output = StringDecoder.decode("", "");
        System.out.println(output);
    }

    /**
     * Compares current time with a captured checkpoint and prints a decoded message for the result.
     */
    public void checkClockOrder() {
        long labelTime = System.currentTimeMillis();
        String result;
        if (System.currentTimeMillis() < labelTime) {
            result = StringDecoder.decode("", "");
            System.out.println(result);
        } else if (System.currentTimeMillis() == labelTime) {
            result = StringDecoder.decode("", "");
            System.out.println(result);
        } else {
            result = StringDecoder.decode("", "");
            System.out.println(result);
        }
    }

    /**
     * Compares current time with a captured checkpoint and prints a decoded message for the result.
     */
    public void checkClockOrderRepeat() {
        long labelTime = System.currentTimeMillis();
        String result;
        if (System.currentTimeMillis() < labelTime) {
            result = StringDecoder.decode("", "");
            System.out.println(result);
        } else if (System.currentTimeMillis() == labelTime) {
            result = StringDecoder.decode("", "");
            System.out.println(result);
        } else {
            result = StringDecoder.decode("", "");
            System.out.println(result);
        }
    }

    /**
     * Wraps and throws a RuntimeException.
     */
    public void throwWrappedThird() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
