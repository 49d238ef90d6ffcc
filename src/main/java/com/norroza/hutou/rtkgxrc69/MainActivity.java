package com.norroza.hutou.rtkgxrc69;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wef_com_norroza_hutou_rtkgxrc69_activity_qrntzc2);
    }

    public void checkMainOrder() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t0) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkMainTick() {
        long tick0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < tick0) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == tick0) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void spinMainA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinMainB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinMainC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printMainBanner(String[] q) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printMainFooter(String[] p) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
