package com.norroza.hutou.dhzyozb51;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

public class PlaybackActivity extends Activity {
    public void waitBriefly() { for (int i=0; i<10; i++) {} }

    /**
     * The checked Exception never leaves the method: it is caught and rethrown as the cause of a
     * RuntimeException.
     */
    public void raiseFailure() {
        try {
            throw new Exception(StringKeys.StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A backward clock (second read below t) gives the first message, an equal third read gives
     * the second, and anything else gives the third. For example, t=10 with reads of 10 and then
     * 11 gives the third.
     */
    public void checkPlaybackTiming() {
        long t = System.currentTimeMillis();
        boolean ok = System.currentTimeMillis() < t;
        if (ok) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    public static void showWarning(String[] args) { System.out.println(StringKeys.StringDecoder.decode("", "")); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_dhzyozb51_activity_fersgi8);
    }

    public void checkPlaybackDrift() {
        long t = System.currentTimeMillis();
        boolean ok = System.currentTimeMillis() < t;
        if (ok) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    public static void showInfo(String[] args) { System.out.println(StringKeys.StringDecoder.decode("", "")); }
    public void raiseError() {
        try {
            throw new Exception(StringKeys.StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
