/*
 * An Android activity that inflates its layout in onCreate and holds stateless helpers. They print
 * a decoded line chosen by comparing clock reads, rethrow a checked exception as a
 * RuntimeException, or print a single decoded line. Others return the current Date or loop ten
 * times with empty bodies. No helper relies on another.
 */
package com.norroza.hutou.doeefpb41;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Hyrqkc2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate must be called first. Then setContentView inflates this
        // activity's layout resource.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_doeefpb41_activity_hyrqkc2);
    }

    public void compareClockReading() {
        // The baseline is compared with two later reads. Reads of 300, 300 and 300 print the
        // middle line, and reads of 300, 301 and 302 print the last.
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    public void throwWrappedRuntime() {
        try {
            // The thrown checked Exception becomes the cause of the RuntimeException, so no throws
            // clause is needed.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Its argument is never read.
     */
    public static void printDetailNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    public static void printInfoBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    public void emptyLoopPass() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }

    /**
     * A new Date is built per call from the current epoch milliseconds.
     */
    public Date nowDateValue() {
        return new Date();
    }

    public void spinCountLoop() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }
}
