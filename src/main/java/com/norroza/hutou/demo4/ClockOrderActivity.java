/*
 * An Android screen that inflates one layout when created and otherwise carries standalone helpers
 * that share no state and need no call order. Two methods take successive System.currentTimeMillis
 * readings and print a decoded message chosen by how the readings compare. Two turn a checked
 * exception into an unchecked one. The rest print one decoded line or hand back a fresh Date.
 */
package com.norroza.hutou.demo4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockOrderActivity extends Activity {

    /**
     * Never returns normally: any Exception raised in the try, including the one built here, is
     * caught and rethrown as a RuntimeException with it as the cause, so callers need no throws
     * clause.
     */
    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void reportClockOrder() {
        long now = System.currentTimeMillis();
        
        // Each condition makes a fresh clock read, so now is compared with up to two later
        // readings. A wall clock set back between reads takes the first branch, the same
        // millisecond takes the second, and anything later takes the third.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which Activity requires; if that call is skipped the
        // framework throws.
        setContentView(R.layout.wef_com_norroza_hutou_qftzwlb37_activity_xcsogb1);
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockSkew() {
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Each call returns a new mutable Date holding the current time in milliseconds since the
     * epoch.
     */
    public Date createDate() {
        return new Date();
    }
}
