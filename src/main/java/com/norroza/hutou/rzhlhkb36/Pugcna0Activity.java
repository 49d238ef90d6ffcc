/*
 * An Android Activity that shows its layout on creation, with extra methods that each throw a
 * RuntimeException around a checked Exception, two static printers and two empty ten-step loops.
 * onCreate calls none of them.
 */
package com.norroza.hutou.rzhlhkb36;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class Pugcna0Activity extends Activity {

                            public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class setup must run before setContentView, and Android throws if
        // super.onCreate is skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rzhlhkb36_activity_pugcna0);
    }

                            public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }

                            public void failWrapped() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }

                            public static void printMessage(String[] args) {
        // The args array is not read, so passing null or an empty array prints the same decoded
        // line.
        System.out.println(StringDecoder.decode("",""));
    }

                             public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

        public void spinLoop() {
        for (int iter = 0; iter < 10; iter++) {
        }
    }

    

                                public void delayLoop() {
        for (int iter = 0; iter < 10; iter++) {
        }
    }


}
