/*
 * An Android screen that sets one layout on creation and carries helpers that share no state: a
 * ten-step loop, a method returning the current time, two static methods printing decoded
 * messages, a clock comparison choosing among three messages, and two methods that always throw
 * RuntimeException wrapping a checked exception.
 */
package com.norroza.hutou.zpfmom12;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoder.StringDecoder;

import java.util.Date;

public class TipActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run before the layout is set; Android throws if a subclass skips
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zpfmom12_activity_zhpyla0);

    }

    public void pauseCycles() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public Date currentTime() {
        return new Date();
    }

    public static void printTip(String[] tip) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeOrder() {
        long baseline = System.currentTimeMillis();
        // A fresh clock read is made for this test and another for the equal test, so the chosen
        // message reflects successive readings rather than one.
        if (System.currentTimeMillis() < baseline) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwException() {
        try {
            // Because the Exception is caught immediately, the method needs no throws clause and
            // every call ends with a RuntimeException carrying it as the cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printHint(String[] hint) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
