/*
 * An Android activity that inflates its layout in onCreate. Four methods each throw a checked
 * exception with a decoded message, wrapped in a RuntimeException, and three static helpers print
 * decoded text to standard output while ignoring their arguments.
 */
package com.norroza.hutou.doddmb1;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class Qimycf5Activity extends Activity {

    public void raiseWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception wrapped) {
            // Code that catches RuntimeException around any of the four throwing methods can reach
            // the original exception through getCause.
            throw new RuntimeException(wrapped);
        }
    }

    public void failAndWrap() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception wrapped) {
            throw new RuntimeException(wrapped);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is passed up unchanged so the superclass can restore state, and the
        // layout is set afterwards from the resource ID.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doddmb1_activity_qimycf5);
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception wrapped) {
            throw new RuntimeException(wrapped);
        }
    }

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception wrapped) {
            throw new RuntimeException(wrapped);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
