/*
 * Two methods print one of three decoded lines, chosen by how later clock reads compare with a
 * first read. Three static methods print a decoded line and ignore their args, and the rest are a
 * ten-pass empty loop and a Date factory; no fields are kept.
 */
package com.norroza.hutou.rzhlhkb36;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockPrintProbe {
                          public void reportClockOrder() {
        long startMillis = System.currentTimeMillis();
        // The equality test below takes a third reading. With startMillis 1000, a read here of
        // 1000 and a next read of 1001, neither earlier test matches and the last branch prints.
        if (System.currentTimeMillis()<startMillis) {
            System.out.println(StringDecoder.decode("",""));
        }else if (System.currentTimeMillis()==startMillis) {
            System.out.println(StringDecoder.decode("",""));
        }else {
            System.out.println(StringDecoder.decode("",""));
        }
    }

                        public void reportClockDrift() {
        long startMillis = System.currentTimeMillis();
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

                                             public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

       public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

        public void spinLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

            public Date currentDate() {
        return new Date();
    }


}
