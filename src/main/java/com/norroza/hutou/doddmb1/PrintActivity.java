/*
 * An Android screen that inflates a layout on creation. It also holds empty loop helpers, a method
 * that always throws and static methods that each print one line.
 */
package com.norroza.hutou.doddmb1;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class PrintActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doddmb1_activity_bgfjsa0);
    }

    /**
     * Ten empty iterations, as in waitMore and waitLonger.
     */
    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {}
    }

    public void waitMore() {
        for (int i = 0; i < 10; i++) {}
    }

    public void waitLonger() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception; it never returns.
     */
    public void raiseOnTap() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints one line; args is never read.
     */
    public static void showGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void showHello(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void showFarewell(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
