/*
 * An Android activity that sets its own layout in onCreate. Its other methods each throw an
 * Exception wrapped in a RuntimeException, print a StringDecoder.decode result, or return the
 * current Date, and none of them touch shared state.
 */
package com.norroza.hutou.tirsjxb49;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoder.StringDecoder;

import java.util.Date;

/**
 * 类名: DummyActivity
 * 包名: com.norroza.hutou.padding
 * 功能: 活动类，加载布局
 */
public class DummyActivity extends Activity {

    public void failWrapped() {
        try {
            // The decode result becomes the message of the inner Exception, which stays reachable
            // as the cause of the RuntimeException thrown below.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView so the Activity is initialised; Android throws if an
        // Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_tirsjxb49_activity_oefstf5);
    }

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void runDemo(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
