/*
 * An Android screen whose onCreate shows one layout. The remaining methods are independent. The
 * raise and fail methods never return normally: each rethrows a checked Exception, whose message
 * comes from StringDecoder, wrapped in a RuntimeException. printNotice prints one decoded string
 * and never reads keywords. The spin methods run ten empty iterations.
 */
package com.norroza.hutou.aaifbf5;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class EmptyActivity extends Activity {

    public static void printNotice(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    /**
     * The checked exception is caught at once and rewrapped, so it surfaces unchecked with the
     * original as its cause.
     */
    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseWarning() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void raiseAlert() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void spinAgain() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void raiseFailure() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling super.onCreate first is required; Android raises SuperNotCalledException
        // otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_aaifbf5_activity_olqjzf5);
    }
}
