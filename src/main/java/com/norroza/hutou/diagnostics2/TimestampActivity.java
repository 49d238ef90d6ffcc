/*
 * Android Activity that sets its layout in onCreate and carries standalone helpers with no shared
 * fields: two always throw a wrapped exception, two print a decoded line chosen by comparing clock
 * readings, two run empty ten-step loops, and one returns the current time.
 */
package com.norroza.hutou.diagnostics2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoding.StringDecoder;

import java.util.Date;

public class TimestampActivity extends Activity {

	public void failWithException() {
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onCreate(Bundle savedinstancestate) {
		super.onCreate(savedinstancestate);
		setContentView(R.layout.wef_com_norroza_hutou_tkiosg6_activity_ocmugj9);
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

	public void logClockComparison() {
		long start = System.currentTimeMillis();
		// Every branch prints exactly one line, so each call writes one line to standard output
		// whichever way the clock moved.
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode("", ""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode("", ""));
		} else {
			System.out.println(StringDecoder.decode("", ""));
		}
	}

	public void wrapAndThrow() {
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void spinWait() {
		for (int i = 0; i < 10; i ++) { }
	}

	public void pauseBriefly() {
		for (int i = 0; i < 10; i ++) { }
	}

	public Date getTimestamp() {
		// A new Date is built on each call, so a caller that changes it does not affect later
		// results.
		return new Date();
	}
}
