/*
 * Android activity that shows its own layout when created, plus standalone helpers that print
 * StringDecoder text, throw a wrapped exception, run an empty loop and read the clock. They share
 * no fields and need no call order.
 */
package com.norroza.hutou.pmmpbp15;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class BasicActivity extends Activity {

    public void throwWrapped() {
        try {
            // Any Exception raised here, including one from decode, is caught below and rethrown
            // inside an unchecked RuntimeException, so callers need no throws clause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String [] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String [] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printAlert(String [] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void countToTen() {
        int x;
        for (x = 0; x < 10; x++)
            ;
    }

    public void countToTenAgain() {
        int x;
        for (x = 0; x < 10; x++)
            ;
    }

    public Date currentDate() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_pmmpbp15_activity_lpedpi8);
    }
}
