/*
 * An Activity that sets its layout when created and holds helpers with no shared state: three
 * clock checks that each compare later readings with one saved reading and print one of three
 * StringDecoder.de results, two Date factories, a static printer and an unchecked-exception
 * thrower.
 */
package com.norroza.hutou.dlwcod3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeCheckActivity extends Activity {

	
	public void compareClockTime() {
		long prev_time = System.currentTimeMillis();
		// Readings are wall-clock milliseconds, which can move backwards if the system time is
		// changed; that is how this first branch can be reached.
		if(System.currentTimeMillis() < prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else if(System.currentTimeMillis() == prev_time) {
			System.out.println(StringDecoder.de("", ""));
		}  else {
			System.out.println(StringDecoder.de("", ""));
		}
	}

	public void checkClockOrder() {
		long prev_time = System.currentTimeMillis();
		if(System.currentTimeMillis() < prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else if(System.currentTimeMillis() == prev_time) {
			System.out.println(StringDecoder.de("", ""));
		}  else {
			System.out.println(StringDecoder.de("", ""));
		}
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only after super.onCreate is the layout inflated and set as this screen's content.
        setContentView(R.layout.wef_com_norroza_hutou_dlwcod3_activity_pnzxmb1);
    }
	public void verifyClockTime() {
		long prev_time = System.currentTimeMillis();
		if(System.currentTimeMillis() < prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else if(System.currentTimeMillis() == prev_time) {
			System.out.println(StringDecoder.de("", ""));
		}  else {
			System.out.println(StringDecoder.de("", ""));
		}
	}
	public Date newDate() {
		return new Date();
	}
	public static void printMessage(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}

	public void raiseError() {
		try {
			throw new Exception(StringDecoder.de("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date currentDate() {
		return new Date();
	}
	
}
