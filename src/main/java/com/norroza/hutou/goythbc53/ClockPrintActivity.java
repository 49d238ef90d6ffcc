/*
 * Shows one layout and offers the same clock checks and exception helper as its sibling
 * activities. It adds three static printers that each write one decoded line and ignore their args
 * array. Nothing here keeps state between calls.
 */
package com.norroza.hutou.goythbc53;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

public class ClockPrintActivity extends Activity {
	public void checkClockDrift() {
		long checkpoint=System.currentTimeMillis();if(System.currentTimeMillis()<checkpoint)System.out.println(StringDecoder.decode("","")); else if(System.currentTimeMillis()==checkpoint)System.out.println(StringDecoder.decode("","")); else System.out.println(StringDecoder.decode("",""));
	  return;
	}

	public void verifyClockOrder() {
		long checkpoint=System.currentTimeMillis();if(System.currentTimeMillis()<checkpoint)System.out.println(StringDecoder.decode("","")); else if(System.currentTimeMillis()==checkpoint)System.out.println(StringDecoder.decode("","")); else System.out.println(StringDecoder.decode("",""));
	  return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first so the activity is set up before the layout is inflated. If
		// the superclass call is skipped, Android throws.
		super.onCreate(savedInstanceState);setContentView(R.layout.wef_com_norroza_hutou_goythbc53_activity_yfqqbc2);
	return;
	}

	public void throwWrappedError() {
	  // The checked Exception is caught at once and rethrown as the cause of a RuntimeException.
	  // Callers need no throws clause, and the method never returns normally.
	  try {throw new Exception(StringDecoder.decode("",""));}catch(Exception e) {throw new RuntimeException(e);}
	}

	public static void printBanner(String[] args) {
		System.out.println(StringDecoder.decode("",""));
	}

	public static void printSummary(String[] args) {
		System.out.println(StringDecoder.decode("",""));
	}

	public static void printHeader(String[] args) {
		System.out.println(StringDecoder.decode("",""));
	}

	public void spinDelay() {
  for(int idx=0;idx<10;idx++);
	}
}
