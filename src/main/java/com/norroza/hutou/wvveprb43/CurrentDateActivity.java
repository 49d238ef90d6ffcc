/*
 * Android activity that inflates its layout on creation and offers helpers that return fresh Date
 * objects, throw a wrapped exception or print decoded messages; it keeps no state between calls.
 */
package com.norroza.hutou.wvveprb43;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class CurrentDateActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wef_com_norroza_hutou_wvveprb43_activity_xxdxfb1);
	}
	/**
	 * Each getter builds a new mutable Date holding the time of the call, so callers may change it
	 * without affecting later results.
	 */
	public Date getCurrentDate() {
		return new Date();
	}
	public Date getTodayDate() {
		return new Date();
	}
	public Date getNowDate() {
		return new Date();
	}
	public Date getSystemDate() {
		return new Date();
	}
	public void throwWrappedException() {
		try {
			throw new Exception(StringDecoder.decode("",""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * args is never read.
	 */
	public static void printGreeting(String[] args) {
		    System.out.println(StringDecoder.decode("",""));
			}
	    public void printClockComparison() {
			long millisBefore = System.currentTimeMillis();
			if (System.currentTimeMillis() < millisBefore) {
				System.out.println(StringDecoder.decode("",""));
			} else if (System.currentTimeMillis() == millisBefore) {
				System.out.println(StringDecoder.decode("",""));
			} else {
				System.out.println(StringDecoder.decode("",""));
			}
		}

}
