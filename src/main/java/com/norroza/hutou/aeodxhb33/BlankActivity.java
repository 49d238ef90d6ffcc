/*
 * An Android activity that inflates its layout in onCreate and adds stateless helpers: two static
 * printers that ignore their arguments, three ten-step loops with empty bodies, and two getters
 * that each return a new Date per call.
 */
package com.norroza.hutou.aeodxhb33;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class BlankActivity extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Android requires the super call first; the layout is set only after it.
		setContentView(R.layout.wef_com_norroza_hutou_aeodxhb33_activity_ikuumb1);
	}
	public static void printBanner(String[] args){
		System.out.println(StringDecoder.decode("", ""));
	}
	public static void printNotice(String[] args){
		System.out.println(StringDecoder.decode("", ""));
	}
	public void spinWait(){
		// Counts from 0 to 9 with an empty body, so it returns with no other effect.
		for (int i = 0; i < 10; i++) {
		}
	}
	public Date getCurrentDate(){
		return new Date();
	}
	public void pauseBriefly(){
		for (int i = 0; i < 10; i++) {
		}
	}
	public Date getCreationDate(){
		return new Date();
	}
	public void spinAgain(){
		for (int i = 0; i < 10; i++) {
		}
	}
}
