/*
 * An Android screen whose onCreate shows one layout. Its other methods do not interact. The two
 * raise methods never return normally; each wraps a checked Exception built from a StringDecoder
 * result in a RuntimeException. printMessage and printNotice print one decoded string each and
 * ignore keywords. The date methods return a fresh Date per call.
 */
package com.norroza.hutou.aaifbf5;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class StubActivity extends Activity {

    public Date currentDate() {
        return new Date();
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public static void printMessage(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date nowDate() {
        return new Date();
    }

    public static void printNotice(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    public void raiseFailure() {
        // The caught exception becomes the cause, so the decoded message appears in the trace.
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling super.onCreate first is required by Android.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_aaifbf5_activity_aecpmg6);
    }
}
