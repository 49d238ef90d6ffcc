/*
 * An Activity that sets its layout in onCreate and offers plain methods. failLoad and failSave
 * throw an unchecked exception wrapping a checked one with a decoded message. Two static printers
 * write one decoded line each. waitForData runs ten empty iterations. openedAt and closedAt return
 * a new Date at call time.
 */
package com.norroza.hutou.screens;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * This class contains stub methods.
 */

public class LoadFailActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_hrxflu20_activity_cvqkoe4);
    }

    public void failLoad() {
        try {
            // Callers see a RuntimeException; the wrapped Exception is reachable through getCause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failSave() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void waitForData() {
        for (int i = 0; i < 10; i++) {
            // Waiting
        }
    }

    public Date openedAt() {
        return new Date();
    }

    public Date closedAt() {
        return new Date();
    }
}
