/*
 * Shows a fixed layout when created and offers helpers that return the current time, spin briefly,
 * throw a wrapped exception or print a line from StringDecoder.DEC.
 */
package com.norroza.hutou.zaisht19;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class PlainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zaisht19_activity_uwjaxb1);
    }

    public Date createdAt() {
        // createdAt, updatedAt and expiresAt all return a new Date of the moment called, not a
        // stored value.
        return new Date();
    }

    public void waitBriefly() {
        // Empty ten-step loop with no result.
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }

    public void throwOnDemand() {
        try {
            // Wrapped below as the cause of an unchecked exception.
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printInfo(String[] args) {
        System.out.println(StringDecoder.DEC("", ""));
    }

    public Date updatedAt() {
        return new Date();
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.DEC("", ""));
    }

    public Date expiresAt() {
        return new Date();
    }
}
