/*
 * An Android activity that inflates its layout on creation. Most of its helpers wrap a freshly
 * thrown checked exception in a RuntimeException. One compares clock reads to print a decoded
 * line, and two run empty ten-pass loops. The helpers share no fields, and onCreate calls none of
 * them.
 */
package com.norroza.hutou.doeefpb41;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class Dijfvh7Activity extends Activity {

    public void wrapFailureInRuntime() {
        try {
            // The try block always throws, so the catch always runs. Its RuntimeException carries
            // the original Exception as cause and ends the method abruptly.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwChainedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkSystemTimeOrder() {
        // The first read is kept. Each comparison makes its own later read, so a clock set
        // backward in between takes the first branch.
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    public void escalateToRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android expects super.onCreate within this method. setContentView then binds the
        // activity to its layout resource.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doeefpb41_activity_dijfvh7);
    }

    public void propagateAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void burnCyclesLoop() {
        // The counter runs 0 through 9 with an empty statement as body and touches no field.
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }

    public void waitIdleLoop() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }
}
