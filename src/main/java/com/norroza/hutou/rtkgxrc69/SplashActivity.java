package com.norroza.hutou.rtkgxrc69;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wef_com_norroza_hutou_rtkgxrc69_activity_ohsxdh7);
    }

    public void checkSplashOrder() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkSplashTick() {
        long tStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < tStart) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == tStart) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void spinSplashA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSplashB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date createDate() {
        return new Date();
    }

    public static void printSplashBanner(String[] w) {
        System.out.println(StringDecoder.decode("", ""));
    }

    
    public void throwWrappedSplash() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
