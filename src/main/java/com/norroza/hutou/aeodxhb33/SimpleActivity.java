/*
 * An Android activity that shows its layout on creation and adds stateless helpers. These are a
 * wrapper that rethrows a checked Exception unchecked, a clock comparison that prints one of three
 * decoded messages, two static printers, two getters returning a new Date per call, and an empty
 * ten-step loop.
 */
package com.norroza.hutou.aeodxhb33;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class SimpleActivity extends Activity{
	//Wraps a checked exception as a runtime error.
	public void throwWrapped(){
		try {
			// Any Exception here, including one from the decoder, is rethrown below as the cause
			// of a RuntimeException.
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Inflated only after the superclass has initialised the activity.
		setContentView(R.layout.wef_com_norroza_hutou_aeodxhb33_activity_orvmfh7);
	}
	public void printClockState(){
		long msRight = System.currentTimeMillis();
		// Snapshot 3000 and a read of 3001 skip this branch. If the next read is also 3001, the
		// equality test fails and the last message prints.
		if(System.currentTimeMillis()<msRight) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==msRight) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
	public static void printBanner(String[] args){
		System.out.println(StringDecoder.decode("", ""));
	}
	public static void printSummary(String[] args){
		// Static and ignores args; prints a single decoded line.
		System.out.println(StringDecoder.decode("", ""));
	}
	public Date getCurrentDate(){
		return new Date();
	}
	public Date getUpdateDate(){
		// A new Date for the moment of the call, not a stored update time.
		return new Date();
	}
	public void spinWait(){
		for (int i = 0; i < 10; i++) {
		}
	}
}
