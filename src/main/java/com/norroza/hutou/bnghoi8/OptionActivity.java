/*
 * Activity that inflates a fixed layout in onCreate. It also has two methods that always throw
 * unchecked exceptions, a clock comparison that prints one of three decoded messages, three static
 * print helpers, and an empty loop. The helpers keep no state and need no particular call order.
 */
package com.norroza.hutou.bnghoi8;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

public class OptionActivity extends Activity {

    /**
     * The catch block receives the Exception just thrown, or any Exception raised while decoding
     * its message, and wraps it in a RuntimeException.
     */
    public void throwOption() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bnghoi8_activity_lirmuf5);
    }

    public void checkOption() {
        // ts holds the first reading. The less-than test makes a second read and the equality test
        // a third. On a fast device all three reads often fall in the same millisecond, which
        // selects the middle branch.
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwOptionAlt() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public static void printOptionA(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printOptionB(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printOptionC(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Loops ten times with nothing in the body and returns no value.
     */
    public void waitOption() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
