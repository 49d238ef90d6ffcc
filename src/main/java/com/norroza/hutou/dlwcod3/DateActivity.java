/*
 * An Activity that sets its layout on creation and carries helpers with no shared state: a
 * clock-comparison printer, three methods each returning a new Date of the current moment, an
 * exception thrower and two static printers.
 */
package com.norroza.hutou.dlwcod3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateActivity extends Activity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id must exist in the generated R class or this line fails to compile.
        setContentView(R.layout.wef_com_norroza_hutou_dlwcod3_activity_ityveh7);
    }
	
	public void compareClockTime() {
		long prev_time = System.currentTimeMillis();
		if(System.currentTimeMillis() < prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else if(System.currentTimeMillis() == prev_time) {
			System.out.println(StringDecoder.de("", ""));
		}  else {
			System.out.println(StringDecoder.de("", ""));
		}
	}

	public Date currentDate() {
		return new Date();
	}

	public void raiseError() {
		try {
			// The caught checked Exception becomes the cause of the RuntimeException that leaves
			// the method.
			throw new Exception(StringDecoder.de("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void printNotice(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}

	public Date todayDate() {
		return new Date();
	}

	public Date newDate() {
		return new Date();
	}

	public static void printMessage(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}
}
