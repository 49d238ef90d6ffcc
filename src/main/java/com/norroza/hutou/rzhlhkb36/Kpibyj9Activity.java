/*
 * An Android Activity that only sets its layout on creation, plus unrelated helpers: a
 * wrapped-exception thrower, a clock-comparison report, a static printer, three methods returning
 * a new Date and an empty ten-step loop.
 */
package com.norroza.hutou.rzhlhkb36;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Kpibyj9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resource id picks the layout this Activity shows, and its views exist only after
        // this call.
        setContentView(R.layout.wef_com_norroza_hutou_rzhlhkb36_activity_kpibyj9);

    }

        public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }

        public void reportClockDrift() {
        long startMillis = System.currentTimeMillis();
        // Reached only if the clock read here is earlier than startMillis, meaning the wall clock
        // was set back between reads.
        if (System.currentTimeMillis()<startMillis) {
            System.out.println(StringDecoder.decode("",""));
        }else if (System.currentTimeMillis()==startMillis) {
            System.out.println(StringDecoder.decode("",""));
        }else {
            System.out.println(StringDecoder.decode("",""));
        }
    }

        public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

        public Date currentDate() {
        return new Date();
    }

        public Date createDate() {
        return new Date();
    }

        public Date newTimestamp() {
        return new Date();
    }

        public void delayLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }


}
