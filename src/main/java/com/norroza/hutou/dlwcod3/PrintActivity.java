/*
 * An Activity that sets its layout on creation and carries four static printers that do not read
 * their argument, a clock comparison that prints one of three StringDecoder.de results, an
 * unchecked-exception thrower and an empty loop.
 */
package com.norroza.hutou.dlwcod3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class PrintActivity extends Activity {

	
	public void raiseError() {
		try {
			throw new Exception(StringDecoder.de("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void compareClockTime() {
		long prev_time = System.currentTimeMillis();
		// prev_time is read first; the two tests that follow each read the clock again, so a
		// backward clock change prints the first message and a tick between reads can skip the
		// equality branch.
		if(System.currentTimeMillis() < prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else if(System.currentTimeMillis() == prev_time) {
			System.out.println(StringDecoder.de("", ""));
		}  else {
			System.out.println(StringDecoder.de("", ""));
		}
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_dlwcod3_activity_irtlje4);
    }
	public static void printMessage(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}

	public void idleLoop() {
		for (int i = 0; i < 10; i++) {
			// do nothing
		}
		return;
	}
	public static void printNotice(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}

	public static void printStatus(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}
	/**
	 * Static, so it can be called without an Activity instance.
	 */
	public static void printHint(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}
}
