/*
 * Shows one layout when Android creates it and adds helpers: two compare later clock readings with
 * an earlier one and print one of three decoded messages, two throw wrapped exceptions, and the
 * others print text, loop ten times or return a new Date. No fields link the methods, so they can
 * run in any order.
 */
package com.norroza.hutou.iqwkccc54;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class StubPageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_iqwkccc54_activity_prxpbi8);
    }

    public void compareClockTime() {
        long start = System.currentTimeMillis();
        // If the clock moves backward between the two reads, this branch runs. Otherwise the
        // equality test takes another reading, so 7000 then 7000 prints the second message and
        // 7000 then 7002 the third.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrapped() {
        // The catch turns the checked Exception into a RuntimeException, so every call ends by
        // throwing an unchecked exception.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) { throw new RuntimeException(e); }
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

    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoop() {
        // The counter runs from 0 to 9 and the body is empty, so no state changes and nothing is
        // returned.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
