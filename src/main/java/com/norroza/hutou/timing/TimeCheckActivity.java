/*
 * An Android screen that inflates its layout on creation and carries stateless helpers. Three
 * static methods print StringDecoder.decode output and one runs a ten-step empty loop. Two methods
 * compare a stored millisecond reading with fresh ones and print one of three decoded strings, and
 * one never returns normally. There are no fields, so the helper calls depend neither on the
 * lifecycle nor on each other.
 */
package com.norroza.hutou.timing;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class TimeCheckActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView inflates the layout resource.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_knnbpw22_activity_plkrqb1);
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoop() {
        // 空闲循环
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    public void compareTimeToNow() {
        // The stored value is compared with fresh readings. Example: stored 3000 and a reread of
        // 2999 take the first branch; reads of 3000 and 3000 take the middle; reads of 3000 and
        // 3001 take the last.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkTimeOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Identical three-way test to compareTimeToNow.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedException() {
        // The checked Exception is wrapped as the cause of a RuntimeException, so this method
        // never returns normally.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
