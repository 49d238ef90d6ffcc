/*
 * Activity that inflates a fixed layout in onCreate. It also offers one method that always throws,
 * one static print helper, empty ten-step loops and methods that return the current time. The
 * members share no fields.
 */
package com.norroza.hutou.bnghoi8;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class ProfileActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bnghoi8_activity_jgarhj9);
    }

    /**
     * The method never completes normally. Every call ends in a RuntimeException that wraps a
     * checked Exception.
     */
    public void failProfile() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printProfile(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void waitProfile() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitSession() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns a new Date for the current time. Callers get their own object on each call.
     */
    public Date profileDate() {
        return new Date();
    }

    public void waitAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date profileStamp() {
        return new Date();
    }
}
