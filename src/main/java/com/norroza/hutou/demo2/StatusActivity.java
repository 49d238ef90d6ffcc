/*
 * An Android Activity that sets one layout in onCreate and holds standalone helpers sharing no
 * state: two three-way clock comparisons, an empty loop, two Date getters, a method that always
 * throws, and a static printer that ignores its argument.
 */
package com.norroza.hutou.demo2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class StatusActivity extends Activity {

    public void checkClockOrder() {
        long t1 = System.currentTimeMillis();
        // With t1 = 1000, a second read of 1000 fails this test, and the else-if then reads again;
        // 1000 prints the middle message, 1001 the last.
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockStatus() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwAgain() {
        try {
            // Thrown and caught in the same block; only the RuntimeException wrapping it leaves
            // the method.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date dateSnapshot() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_ddvqugb32_activity_isnpfi8);
    }

    public static void printAgain(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
