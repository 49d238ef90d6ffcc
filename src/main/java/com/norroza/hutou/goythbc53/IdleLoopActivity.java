/*
 * Shows one layout and carries four empty ten-step loops, two date getters and one clock check.
 * The loops touch no fields and return nothing, so they leave the activity unchanged.
 */
package com.norroza.hutou.goythbc53;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import codec.StringDecoder;

import java.util.Date;

public class IdleLoopActivity extends Activity {
	public Date startDate() {
	  return new java.util.Date();
	}

	public void spinDelay() {
  for(int idx=0;idx<10;idx++);
	}

	public void pauseBriefly() {
	  for(int idx=0;idx<10;idx++);
	}

	public Date currentDate() {
  return new java.util.Date();
	}

	public void idleWait() {
	  for(int idx=0;idx<10;idx++);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);setContentView(R.layout.wef_com_norroza_hutou_goythbc53_activity_rraqvd3);
	return;
	}

	public void checkClockDrift() {
		// On a clock that moves forward between reads, the third message prints. The first prints
		// only if the clock steps back.
		long checkpoint=System.currentTimeMillis();if(System.currentTimeMillis()<checkpoint)System.out.println(StringDecoder.decode("","")); else if(System.currentTimeMillis()==checkpoint)System.out.println(StringDecoder.decode("","")); else System.out.println(StringDecoder.decode("",""));
	  return;
	}

	public void busyWait() {
	  for(int idx=0;idx<10;idx++);
	}

}
