/*
 * Shows one layout and carries independent helpers: two clock checks that print one of three
 * decoded messages, a method that ends in an unchecked exception, short empty loops and date
 * getters. No fields are shared, so the helpers can run in any order.
 */
package com.norroza.hutou.goythbc53;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

import java.util.Date;

public class ClockCheckActivity extends Activity {
	public void checkClockDrift() {
		// Each test reads the clock again. With checkpoint 1000, a first read of 1000 fails the
		// first test. A second read of 1001 then fails the equality test, so the third message
		// prints.
		long checkpoint=System.currentTimeMillis();if(System.currentTimeMillis()<checkpoint)System.out.println(StringDecoder.decode("","")); else if(System.currentTimeMillis()==checkpoint)System.out.println(StringDecoder.decode("","")); else System.out.println(StringDecoder.decode("",""));
	  return;
	}

	public void throwWrappedError() {
	  try {throw new Exception(StringDecoder.decode("",""));}catch(Exception e) {throw new RuntimeException(e);}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);setContentView(R.layout.wef_com_norroza_hutou_goythbc53_activity_zjgyfa0);
	return;
	}

	public void verifyClockOrder() {
		long checkpoint=System.currentTimeMillis();if(System.currentTimeMillis()<checkpoint)System.out.println(StringDecoder.decode("","")); else if(System.currentTimeMillis()==checkpoint)System.out.println(StringDecoder.decode("","")); else System.out.println(StringDecoder.decode("",""));
	  return;
	}

	public void spinDelay() {
  for(int idx=0;idx<10;idx++);
	}

	public Date currentDate() {
  return new java.util.Date();
	}

	public void pauseBriefly() {
	  for(int idx=0;idx<10;idx++);
	}

	public Date currentTimestamp() {
  return new java.util.Date();
	}
}
