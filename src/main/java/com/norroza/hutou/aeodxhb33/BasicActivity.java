/*
 * An Android activity that inflates one layout when created and carries stateless helpers. Three
 * methods turn a thrown checked Exception into a RuntimeException, one compares clock readings and
 * prints one of three decoded messages, two static printers ignore their arguments, and one
 * returns the current Date. No fields are shared, so the helpers can be called in any order.
 */
package com.norroza.hutou.aeodxhb33;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class BasicActivity extends Activity{
	public void throwWrapped(){
		try {
			// Any Exception raised in this block, including one from the decoder, is caught below
			// and rethrown wrapped, so callers need no throws clause.
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void throwNested(){
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void printClockState(){
		// Takes a snapshot and each branch re-reads the clock. For example, snapshot 1000 and a
		// second read of 1000 skip the first branch, and a third read of 1001 fails the equality
		// test, so the last message prints.
		long msRight = System.currentTimeMillis();
		if(System.currentTimeMillis()<msRight) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==msRight) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Comes after super.onCreate so the activity is initialised before its view is inflated.
		setContentView(R.layout.wef_com_norroza_hutou_aeodxhb33_activity_oxttka0);
	}
	public void throwAgain(){
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void printBanner(String[] args){
		// Static and ignores args; prints one decoded line.
		System.out.println(StringDecoder.decode("", ""));
	}
	public static void printNotice(String[] args){
		System.out.println(StringDecoder.decode("", ""));
	}
	public Date getStartDate(){
		// A new Date for the moment of the call.
		return new Date();
	}
}
