/*
 * Two methods always throw a wrapped exception, and two report how later clock readings compare
 * with a first one. Three more each return a new Date holding the current time; no fields are
 * kept, so calls are independent.
 */
package com.norroza.hutou.rzhlhkb36;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimestampProbe {
        public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            // RuntimeException keeps simErr as its cause, so the original message stays in the
            // stack trace.
            throw new RuntimeException(simErr);
        }
    }

        public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }

        public void reportClockOrder() {
        long startMillis = System.currentTimeMillis();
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

        public Date currentDate() {
        return new Date();
    }

        public Date createDate() {
        return new Date();
    }

        public Date newTimestamp() {
        // Each call makes a distinct Date object, and the three Date methods behave alike.
        return new Date();
    }


}
