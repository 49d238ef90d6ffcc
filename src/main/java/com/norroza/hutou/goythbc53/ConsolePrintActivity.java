/*
 * Shows one layout and offers static printers that each write a single decoded line, date getters
 * and empty ten-step loops. None of the helpers depends on another.
 */
package com.norroza.hutou.goythbc53;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

import java.util.Date;

public class ConsolePrintActivity extends Activity {
	public void pauseBriefly() {
	  for(int idx=0;idx<10;idx++);
	}

	public Date currentTimestamp() {
  // Each call builds a new Date holding the current time in milliseconds.
  return new java.util.Date();
	}

	public void idleWait() {
	  for(int idx=0;idx<10;idx++);
	}

	public static void printBanner(String[] args) {
		// The args array is never read, so null is accepted.
		System.out.println(StringDecoder.decode("",""));
	}

	public static void printSummary(String[] args) {
		System.out.println(StringDecoder.decode("",""));
	}

	public Date currentDate() {
  return new java.util.Date();
	}

	public static void printHeader(String[] args) {
		System.out.println(StringDecoder.decode("",""));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);setContentView(R.layout.wef_com_norroza_hutou_goythbc53_activity_vcmawj9);
	return;
	}

}
