/*
 * Shows one layout and holds three methods that each throw a RuntimeException wrapping a checked
 * Exception with a decoded message. It also has clock checks, a date getter and an empty loop.
 * Callers of the throwing methods must catch RuntimeException or let it end the current call
 * chain.
 */
package com.norroza.hutou.goythbc53;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

import java.util.Date;

public class FailureActivity extends Activity {
	public void throwWrappedError() {
	  try {throw new Exception(StringDecoder.decode("",""));}catch(Exception e) {throw new RuntimeException(e);}
	}

	public void raiseWrappedError() {
	  try {throw new Exception(StringDecoder.decode("",""));}catch(Exception e) {throw new RuntimeException(e);}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);setContentView(R.layout.wef_com_norroza_hutou_goythbc53_activity_zpjvdf5);
	return;
	}

	public Date currentDate() {
  return new java.util.Date();
	}

	public void checkClockDrift() {
		// checkpoint is read once, and each of the two tests that follow reads the clock again.
		// The three messages therefore map to earlier, equal and later readings.
		long checkpoint=System.currentTimeMillis();if(System.currentTimeMillis()<checkpoint)System.out.println(StringDecoder.decode("","")); else if(System.currentTimeMillis()==checkpoint)System.out.println(StringDecoder.decode("","")); else System.out.println(StringDecoder.decode("",""));
	  return;
	}

	public void verifyClockOrder() {
		long checkpoint=System.currentTimeMillis();if(System.currentTimeMillis()<checkpoint)System.out.println(StringDecoder.decode("","")); else if(System.currentTimeMillis()==checkpoint)System.out.println(StringDecoder.decode("","")); else System.out.println(StringDecoder.decode("",""));
	  return;
	}

	public void spinDelay() {
  for(int idx=0;idx<10;idx++);
	}

	public void throwWrappedFailure() {
	  try {throw new Exception(StringDecoder.decode("",""));}catch(Exception e) {throw new RuntimeException(e);}
	}
}
