/*
 * An Android activity that shows its layout from onCreate. It also offers three methods that
 * always end in a wrapped RuntimeException, a clock comparison that prints a StringDecoder.decode
 * result, two ten-step loops and a current-Date getter.
 */
package com.norroza.hutou.tirsjxb49;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import decoder.StringDecoder;

import java.util.Date;

/**
 * 类名: FillerActivity
 * 包名: com.norroza.hutou.padding
 * 功能: 活动类，加载布局
 */
public class FillerActivity extends Activity {

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is null on a first launch and is passed unchanged to the parent,
        // whose call must come before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_tirsjxb49_activity_hdrgrg6);
    }

    public void failWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTicks() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void countToTen() {
        int i = 0;
        // The loop ends with i equal to 10; because i is local, returning leaves no trace.
        while (i < 10) {
            i++;
        }
    }

    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
