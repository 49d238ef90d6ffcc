/*
 * Holds independent helpers that compare clock readings, throw a wrapped exception, print decoded
 * text, build Date objects and run a fixed loop. The class has no fields, so the calls share no
 * state and need no order.
 */
package com.norroza.hutou.rzhlhkb36;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockDateProbe {

                        public void throwWrapped() {
        try {
            // Never returns normally: the checked exception is caught below and rethrown
            // unchecked, so no throws clause is needed.
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }

    public void reportClockDrift() {
        long startMillis = System.currentTimeMillis();
        // Each test reads the clock afresh, so this branch runs only if the clock stepped back
        // after startMillis was taken.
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

                        public Date currentDate() {
        return new Date();
    }

                             public void spinLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

                        public Date createDate() {
        return new Date();
    }


}
