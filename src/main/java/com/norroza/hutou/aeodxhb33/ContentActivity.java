/*
 * An Android activity that shows its layout on creation and offers stateless helpers: a wrapper
 * that rethrows a checked Exception as a RuntimeException, a clock comparison that prints one of
 * three decoded messages, a static printer, a ten-step empty loop, and three date getters. Each
 * date getter returns a new Date for the moment of the call.
 */
package com.norroza.hutou.aeodxhb33;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ContentActivity extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Inflated after super.onCreate so the activity is initialised first.
		setContentView(R.layout.wef_com_norroza_hutou_aeodxhb33_activity_pjnjqc2);
	}
	public void throwWrapped(){
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	//Reads system time and reports ahead, behind, or equal.
	public void printClockState(){
		long msRight = System.currentTimeMillis();
		// With snapshot 5000, a second read of 5000 skips this branch. A third read of 5000 prints
		// the equality message, and a read of 5001 prints the last one.
		if(System.currentTimeMillis()<msRight) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==msRight) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
	public static void printFooter(String[] args){
		// Static and ignores args; prints one decoded line.
		System.out.println(StringDecoder.decode("", ""));
	}
	public Date getCurrentDate(){
		return new Date();
	}
	public void spinWait(){
		for (int i = 0; i < 10; i++) {
		}
	}
	/**
	 * Returns the time of the call, like the other two date getters, not a stored moment.
	 */
	public Date getStartDate(){
		return new Date();
	}
	public Date getExpiryDate(){
		return new Date();
	}
}
