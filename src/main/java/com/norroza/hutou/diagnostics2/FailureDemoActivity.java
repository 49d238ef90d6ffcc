/*
 * Android Activity that only sets its layout when created; its other methods are standalone and
 * touch no fields: three always throw a wrapped exception, one prints a decoded line chosen by
 * clock comparison, one static method prints a decoded line, and two loop ten times doing nothing.
 */
package com.norroza.hutou.diagnostics2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoding.StringDecoder;

public class FailureDemoActivity extends Activity {

	public void failWithException() {
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void wrapAndThrow() {
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockDrift() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode("", ""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode("", ""));
		} else {
			System.out.println(StringDecoder.decode("", ""));
		}
	}

	@Override
	public void onCreate(Bundle savedinstancestate) {
		super.onCreate(savedinstancestate);
		// The layout is inflated from a generated resource id and replaces any earlier content
		// view of this activity.
		setContentView(R.layout.wef_com_norroza_hutou_tkiosg6_activity_nnqdpf5);
	}

	public void throwWrappedFailure() {
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void printBanner(String[] args) {
		System.out.println(StringDecoder.decode("", ""));
	}

	public void spinWait() {
		for (int i = 0; i < 10; i ++) { }
	}

	public void pauseBriefly() {
		for (int i = 0; i < 10; i ++) { }
	}
}
