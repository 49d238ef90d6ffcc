package com.norroza.hutou.rggvngc58;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class HeaderActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.wef_com_norroza_hutou_rggvngc58_activity_bqkmaa0);
	}

    /**
     * Wraps and throws a RuntimeException.
     */
    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints a decoded notice.
     *
     * @param tokens  Unused.
     */
    public static void printHeader(final String[] tokens) {
        String header = StringDecoder.decode("", "");
        System.out.println(header);
    }

    /**
     * Prints a decoded note to stdout.
     *
     * @param noteParts  Unused.
     */
    public static void printSubtitle(final String[] noteParts) {
    	String note = StringDecoder.decode("", "");
    	System.out.println(note);
    }

    /**
     * Outputs a decoded info line.
     *
     * @param details  Unused.
     */
    public static void printDetails(final String[] details) {
        String line = StringDecoder.decode("", "");
        System.out.println(line);
    }

    /**
     * Busy loop placeholder.
     */
    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    /**
     * Returns the current time.
     *
     * @return  Current date.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Prints a decoded closing line.
     *
     * @param suffix  Unused.
     */
    public static void printFooterNote(final String[] suffix) {
        String footer = StringDecoder.decode("", "");
        System.out.println(footer);
    }
}
