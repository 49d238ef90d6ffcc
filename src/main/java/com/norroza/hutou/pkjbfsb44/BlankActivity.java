/*
 * An Android activity whose onCreate shows one layout. Its other methods share no state and can
 * run in any order: one always throws a wrapped exception, one prints a decoded string, two loop
 * with empty bodies and three return the current time as a Date.
 */
package com.norroza.hutou.pkjbfsb44;

import android.app.Activity;
import android.os.Bundle;

import StringKeys.StringDecoder;

public class BlankActivity extends Activity {

    public void throwWrappedError() {
        try {
            // The checked Exception is caught at once and rethrown as the cause of a
            // RuntimeException, so the method always throws and callers need no throws clause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from the R class of the parent com.norroza.hutou package, not this
        // subpackage.
        setContentView(com.norroza.hutou.R.layout.wef_com_norroza_hutou_pkjbfsb44_activity_afvsof5);
    }

    public static void printMessage(String[] args) {
        // The args array is never read, so null or an empty array both work.
        System.out.println(StringDecoder.decode("", ""));
    }

    public void pauseCycle() {
        for (int i = 0; i < 10; i++) {
            
        }
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void idleCount() {
        for (int i = 0; i < 10; i++) {
            
        }
    }

    public java.util.Date createTimestamp() {
        return new java.util.Date();
    }

    public java.util.Date nowDate() {
        return new java.util.Date();
    }
}
