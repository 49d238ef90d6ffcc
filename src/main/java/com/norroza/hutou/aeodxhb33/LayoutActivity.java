package com.norroza.hutou.aeodxhb33;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class LayoutActivity extends Activity{
	//Prints whether current system time is ahead, behind, or equal to before.
	public void printClockDrift(){
		long before = System.currentTimeMillis();
		if(System.currentTimeMillis()<before) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==before) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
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
		setContentView(R.layout.wef_com_norroza_hutou_aeodxhb33_activity_pkfgne4);
	}
	//Wraps a checked exception as a runtime error.
	public void throwNested(){
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void printBanner(String[] args){
		System.out.println(StringDecoder.decode("", ""));
	}
	public static void printNotice(String[] args){
		System.out.println(StringDecoder.decode("", ""));
	}
	public Date getCurrentDate(){
		return new Date();
	}
	public void spinWait(){
		for (int i = 0; i < 10; i++) {
		}
	}
}
