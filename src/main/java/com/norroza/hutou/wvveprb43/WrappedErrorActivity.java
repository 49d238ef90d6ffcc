/*
 * Android activity that inflates a layout on creation and holds stateless helpers: two static
 * printers that ignore their arguments, a clock comparison, an empty loop, and three methods that
 * throw RuntimeException wrapping a checked Exception.
 */
package com.norroza.hutou.wvveprb43;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class WrappedErrorActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Activity requires super.onCreate to be called; skipping it makes the framework throw
		// SuperNotCalledException.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wef_com_norroza_hutou_wvveprb43_activity_vtybjd3);
	}

	public static void printMessage(String[] args) {
		System.out.println(StringDecoder.decode("",""));
	}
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
	    public void spinTenTimes() {
			for (int i = 0; i < 10; i++) {
			}
		}
		public void throwWrappedException() {
			try {
				// decode runs inside the try, so an unchecked exception from decode is wrapped the
				// same way as the one built here.
				throw new Exception(StringDecoder.decode("",""));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		public void throwWrappedFailure() {
			try {
				throw new Exception(StringDecoder.decode("",""));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		public void throwWrappedError() {
			try {
				throw new Exception(StringDecoder.decode("",""));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
}
