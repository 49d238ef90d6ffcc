/*
 * Android Activity that sets its layout on creation, plus standalone helpers: one prints a decoded
 * line chosen by comparing clock readings, five static methods each print a single decoded line
 * while ignoring their args, and one runs an empty loop.
 */
package com.norroza.hutou.diagnostics2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoding.StringDecoder;

public class PrintDemoActivity extends Activity {

	public void checkClockDrift() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			// Reached only if the clock read here is earlier than start, which can happen when the
			// system time is set back between reads.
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
		setContentView(R.layout.wef_com_norroza_hutou_tkiosg6_activity_plbfji8);
	}

	public static void printStatus(String[] args) {
		System.out.println(StringDecoder.decode("", ""));
	}

	public static void printHeader(String[] args) {
		System.out.println(StringDecoder.decode("", ""));
	}

	public static void printBanner(String[] args) {
		System.out.println(StringDecoder.decode("", ""));
	}

	public static void printMessage(String[] args) {
		System.out.println(StringDecoder.decode("", ""));
	}

	public static void printNotice(String[] args) {
		System.out.println(StringDecoder.decode("", ""));
	}

	public void spinWait() {
		for (int i = 0; i < 10; i ++) { }
	}
}
