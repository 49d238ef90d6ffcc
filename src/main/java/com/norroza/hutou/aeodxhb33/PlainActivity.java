/*
 * An Android activity that inflates its layout in onCreate. Its other methods are stateless: two
 * rethrow a checked Exception inside a RuntimeException, one static method prints a decoded line,
 * and four run empty ten-step loops.
 */
package com.norroza.hutou.aeodxhb33;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class PlainActivity extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, which Android requires first.
		setContentView(R.layout.wef_com_norroza_hutou_aeodxhb33_activity_lpgjdf5);
	}
	public void throwAgain(){
		try {
			// The catch wraps this in a RuntimeException with it as the cause, so no throws clause
			// is needed.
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
	public static void printBanner(String[] args){
		// Ignores args; prints one decoded line.
		System.out.println(StringDecoder.decode("", ""));
	}
	public void spinMore(){
		// Ten empty iterations with no effect.
		for (int i = 0; i < 10; i++) {
		}
	}
	public void pauseBriefly(){
		for (int i = 0; i < 10; i++) {
		}
	}
	public void pauseLonger(){
		for (int i = 0; i < 10; i++) {
		}
	}
	public void spinTwice(){
		for (int i = 0; i < 10; i++) {
		}
	}
}
