/*
 * An Activity that inflates its layout on creation and adds helpers needing no call order: three
 * ten-pass empty loops, three methods returning a new current Date and one that throws an
 * unchecked exception.
 */
package com.norroza.hutou.dlwcod3;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopActivity extends Activity {

	
	public void idleLoop() {
		for(int i=0;i<10;i++) {
			//do nothing
		}
		 return;
	}

	public void raiseException() {
		try {
			throw new Exception(StringDecoder.de("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_dlwcod3_activity_gljrxa0);
    }
	public void spinWait() {
		for(int i=0;i<10;i++) {
			//do nothing
		}
		 return;
	}
	public Date currentDate() {
		return new Date();
	}
	public Date newDate() {
		return new Date();
	}

	public Date todayDate() {
		return new Date();
	}
	/**
	 * The counter runs 0 through 9 and the loop body has no side effect, so the method returns
	 * with nothing changed.
	 */
	public void pauseLoop() {
		for(int i=0;i<10;i++) {
			//do nothing
		}
		 return;
	}
}
