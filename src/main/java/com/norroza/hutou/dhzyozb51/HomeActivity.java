package com.norroza.hutou.dhzyozb51;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

public class HomeActivity extends Activity {

    /**
     * super.onCreate runs before setContentView, since Android requires the superclass call during
     * onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_dhzyozb51_activity_gegefa0);
    }

    /**
     * The first branch needs the second reading to be below ts. The else-if reads the clock again,
     * so the equal case uses a third reading.
     */
    public void checkHomeJitter() {
        long ts = System.currentTimeMillis();
        boolean ok = System.currentTimeMillis() < ts;
        if (ok) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    public void checkHomeTiming() {
        long ts = System.currentTimeMillis();
        boolean ok = System.currentTimeMillis() < ts;
        if (ok) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    /**
     * For ts=42, reads of 42 and 42 give the second message, and reads of 42 and 43 give the
     * third.
     */
    public void checkHomeOrder() {
        long ts = System.currentTimeMillis();
        boolean ok = System.currentTimeMillis() < ts;
        if (ok) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    /**
     * Ten empty iterations with no state change.
     */
    public void pauseHome() { for (int i=0; i<10; i++) {} }

    public void sleepBriefly() { for (int i=0; i<10; i++) {} }

    public void checkHomeSkew() {
        long ts = System.currentTimeMillis();
        boolean ok = System.currentTimeMillis() < ts;
        if (ok) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        } else {
            System.out.println(StringKeys.StringDecoder.decode("", ""));
        }
    }

    public static void printHomeBanner(String[] args) { System.out.println(StringKeys.StringDecoder.decode("", "")); }
}
