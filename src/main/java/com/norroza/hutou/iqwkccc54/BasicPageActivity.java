/*
 * Displays one fixed layout when Android creates the activity, and adds helpers that print text
 * from StringDecoder.decode, compare readings of the wall clock and build Date objects. It holds
 * no fields, so the helpers share no state and can be called in any order.
 */
package com.norroza.hutou.iqwkccc54;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class BasicPageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the base Activity setup first; Android throws SuperNotCalledException if an
        // override of onCreate skips this call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_iqwkccc54_activity_fqyhkh7);
    }

    public void compareClockTime() {
        // Later readings are compared with this one: with start at 1000, a next reading of 1000
        // reaches the equality test, which reads the clock again and prints the second message if
        // it still gets 1000 or the third if it gets 1001.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printAlert(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public Date todayDate() {
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
