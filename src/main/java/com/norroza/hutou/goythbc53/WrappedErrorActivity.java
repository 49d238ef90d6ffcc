/*
 * Shows one layout and offers two methods that throw an unchecked exception wrapping a checked
 * one, two static printers, date getters and an empty loop, with no shared state.
 */
package com.norroza.hutou.goythbc53;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

import java.util.Date;

public class WrappedErrorActivity extends Activity {
	public static void printBanner(String[] args) {
		System.out.println(StringDecoder.decode("",""));
	}

	public static void printSummary(String[] args) {
		System.out.println(StringDecoder.decode("",""));
	}

	public Date startDate() {
	  return new java.util.Date();
	}

	public Date currentDate() {
	  return new java.util.Date();
	}

	public void busyWait() {
	  for(int idx=0;idx<10;idx++);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);setContentView(R.layout.wef_com_norroza_hutou_goythbc53_activity_qsqgmi8);
	return;
	}

	public void raiseWrappedError() {
	  try {throw new Exception(StringDecoder.decode("",""));}catch(Exception e) {throw new RuntimeException(e);}
	}

	public void raiseWrappedFailure() {
	  // Calling getCause on the thrown RuntimeException returns the inner Exception with its
	  // decoded message.
	  try {throw new Exception(StringDecoder.decode("",""));}catch(Exception e) {throw new RuntimeException(e);}
	}
}
