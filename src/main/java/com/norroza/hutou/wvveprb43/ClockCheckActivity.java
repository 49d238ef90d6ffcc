/*
 * Android activity that inflates one layout on creation and carries self-contained helpers:
 * ten-step loops with empty bodies, clock comparisons that print a decoded message, a method that
 * throws, and a date getter. It has no fields, so the helpers share no state and may be called in
 * any order.
 */
package com.norroza.hutou.wvveprb43;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockCheckActivity extends Activity {
     
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wef_com_norroza_hutou_wvveprb43_activity_wvhbzc2);
	}
	  public void spinCounterOne() {
			for (int i = 0; i < 10; i++) {
			}
		}
		 public void spinCounterTwo() {
				for (int i = 0; i < 10; i++) {
				}
			}
		  public void spinCounterThree() {
				for (int i = 0; i < 10; i++) {
				}
			}
		    public void printClockComparison() {
				long millisBefore = System.currentTimeMillis();
				// Each test reads the clock again. With millisBefore at 1000, this read may give
				// 1000 and the next 1001, so the else branch runs.
				if (System.currentTimeMillis() < millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else if (System.currentTimeMillis() == millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else {
					System.out.println(StringDecoder.decode("",""));
				}
			}
		    public void printClockComparisonAgain() {
				long millisBefore = System.currentTimeMillis();
				if (System.currentTimeMillis() < millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else if (System.currentTimeMillis() == millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else {
					System.out.println(StringDecoder.decode("",""));
				}
			}
		    public void throwWrappedException() {
				try {
					// Anything thrown inside the try, including by decode, is caught and rethrown
					// as an unchecked exception.
					throw new Exception(StringDecoder.decode("",""));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		    public Date getCurrentDate() {
				return new Date();
			}
}
