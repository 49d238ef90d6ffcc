/*
 * An activity with three methods that each throw a checked Exception and rethrow it wrapped. It
 * also has one clock comparison, a Date getter, an empty loop and a static printer, while onCreate
 * only sets the layout.
 */
package com.norroza.hutou.filler;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ErrorActivity extends Activity {
    /**
     * The catch block turns the checked Exception into an unchecked RuntimeException, so this
     * method throws on every call.
     */
    public void throwNested() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseNestedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkElapsedTime() {
        // In the worst case the clock is read three times: once for before, once for the less-than
        // test and once more for the equality test. The else branch prints when that last reading
        // is later than before.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseChainedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date obtainCurrentDate() {
        return new Date();
    }

    public void loopAroundTen() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public static void printWelcome(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_sjiwteb30_activity_rtzgxc2);
    }
}
