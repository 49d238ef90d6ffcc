/*
 * An Activity that sets its content view in onCreate and also carries helpers that share no state.
 * Two factories return a new Date for the current time each call. Two methods always throw a
 * RuntimeException around a checked Exception, and two static printers write one decoded line
 * while ignoring their arguments.
 */
package com.norroza.hutou.demo4;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimestampActivity extends Activity {

    /**
     * newTimestamp, createDate and currentDate all return a fresh Date of the current time.
     */
    public Date newTimestamp() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // The checked Exception becomes the cause, so its message survives the conversion.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Inflated after super.onCreate, which the Activity contract requires to run first.
        setContentView(R.layout.wef_com_norroza_hutou_qftzwlb37_activity_tpufoa0);
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * args is not used, so null or empty arrays give the same output.
     */
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
