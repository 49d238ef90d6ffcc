/*
 * An Android activity that shows one layout from onCreate and has stateless helpers. Three
 * identical clock checks store one millisecond reading and print the decoded string for "earlier",
 * "same" or "later" by comparing fresh readings to it. Three static methods print one decoded line
 * each, and one returns the current Date. No method depends on another having run.
 */
package com.norroza.hutou.pkjbfsb44;

import android.app.Activity;
import android.os.Bundle;

import StringKeys.StringDecoder;

public class StatusActivity extends Activity {

    public void compareClockTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            // Runs only when the wall clock is set back between the first and second reading,
            // since currentTimeMillis follows system time.
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            // The equality test uses a third reading, so a tick between the second and third
            // reading sends control to the else branch.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate. The id resolves through com.norroza.hutou.R.
        setContentView(com.norroza.hutou.R.layout.wef_com_norroza_hutou_pkjbfsb44_activity_trncvc2);
    }

    public void logClockOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String[] args) {
        // args is ignored by each print helper here, so any array or null works.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public java.util.Date currentDate() {
        // A new Date is allocated each call, holding the moment of the call.
        return new java.util.Date();
    }
}
