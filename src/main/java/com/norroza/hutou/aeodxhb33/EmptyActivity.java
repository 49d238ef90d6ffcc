/*
 * An Android activity that sets its layout in onCreate and holds stateless helpers: a wrapper that
 * rethrows a checked Exception unchecked, a clock comparison that prints one of three decoded
 * messages, a static printer, two empty ten-step loops, and two getters that return a new Date per
 * call. No fields are kept between calls.
 */
package com.norroza.hutou.aeodxhb33;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class EmptyActivity extends Activity{
	//Wraps a checked exception as a runtime error.
	public void throwWrapped(){
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Follows the required super.onCreate call; the view comes from this layout resource.
		setContentView(R.layout.wef_com_norroza_hutou_aeodxhb33_activity_jofemg6);
	}
	public void printClockState(){
		// Later readings are compared with this snapshot. A read of 2000 against a snapshot of
		// 2000 skips the first branch, and the equality branch then reads the clock again.
		long msRight = System.currentTimeMillis();
		if(System.currentTimeMillis()<msRight) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==msRight) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
	public static void printDetail(String[] args){
		// Static and ignores args; prints one decoded message.
		System.out.println(StringDecoder.decode("", ""));
	}
	public void spinWait(){
		// Runs ten times with an empty body.
		for (int i = 0; i < 10; i++) {
		}
	}
	public Date getCurrentDate(){
		// Each call builds a new Date, so two calls give distinct objects.
		return new Date();
	}
	public Date getCreationDate(){
		return new Date();
	}
	public void pauseBriefly(){
		for (int i = 0; i < 10; i++) {
		}
	}
}
