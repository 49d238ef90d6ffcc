/*
 * An Android activity that shows one layout in onCreate. Its static print helpers each write one
 * decoded string to standard output. One instance method always throws a RuntimeException whose
 * cause is a checked Exception, and two others run empty ten-step loops. No state is shared, so
 * call order has no effect.
 */
package com.norroza.hutou.pkjbfsb44;

import android.app.Activity;
import android.os.Bundle;

import StringKeys.StringDecoder;

public class MessageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate. The id belongs to the parent package's R class.
        setContentView(com.norroza.hutou.R.layout.wef_com_norroza_hutou_pkjbfsb44_activity_kyifzb1);
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // The original Exception and its decoded message can be read back through getCause().
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        // None of the print helpers reads args, so null is accepted.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
            
        }
    }

    public void idleCount() {
        for (int i = 0; i < 10; i++) {
            
        }
    }
}
