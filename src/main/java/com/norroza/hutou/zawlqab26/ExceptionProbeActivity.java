/*
 * An Android Activity whose only lifecycle work is showing one layout. Its other public methods
 * are not called from onCreate; they either throw, print one of three decoded lines after a clock
 * check, or run a ten-step loop.
 */
package com.norroza.hutou.zawlqab26;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ExceptionProbeActivity extends Activity {

    public void throwWrapped() {
        try {
            throw new Exception( StringDecoder.decode("", "") );
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedError() {
        try {
            throw new Exception( StringDecoder.decode("", "") );
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printTimeComparison() {
        long now = System.currentTimeMillis();
        // The first branch runs only if the wall clock was set back between the two reads.
        // Otherwise a third read is tested for equality with now.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, since Android throws SuperNotCalledException when an
        // Activity skips it. savedInstanceState is null on a first launch and is passed on
        // unchanged.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zawlqab26_activity_vyvxvf5);
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception( StringDecoder.decode("", "") );
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTimeComparison() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printFarewell(String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
