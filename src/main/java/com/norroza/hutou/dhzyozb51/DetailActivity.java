package com.norroza.hutou.dhzyozb51;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

public class DetailActivity extends Activity {
    public static void printDetailLine(String[] args) { System.out.println(StringKeys.StringDecoder.decode("", "")); }
    /**
     * Rethrows the checked Exception as the cause of a RuntimeException, so no call returns
     * normally.
     */
    public void throwDetailError() {
        try {
            throw new Exception(StringKeys.StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date getDetailDate() { return new java.util.Date(); }
    public java.util.Date getDetailStart() { return new java.util.Date(); }
    /**
     * The first message prints only if the second reading is below ts, meaning the clock stepped
     * back. The middle test uses a fresh third reading.
     */
    public void checkDetailTiming() {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_dhzyozb51_activity_fpfvwb1);
    }

    public java.util.Date getDetailEnd() { return new java.util.Date(); }
    /**
     * Same steps as checkDetailTiming: with ts=500, a second read of 500 and a third read of 500,
     * the second message prints.
     */
    public void checkDetailDrift() {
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

}
