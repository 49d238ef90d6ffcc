/*
 * A plain helper with no fields, so an instance can be shared freely. The throw methods never
 * return normally; each wraps a checked Exception holding a StringDecoder result in a
 * RuntimeException. The spin methods loop ten times with empty bodies and return with no side
 * effects. The date methods each return a new Date for the call time.
 */
package com.norroza.hutou.aaifbf5;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockStub {

    public void throwTwo() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void spinAgain() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void checkClock() {
        long start = System.currentTimeMillis();
        // Compares two clock reads; a step backwards between them picks this first branch, and an
        // equal millisecond picks the second.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("",""));
        } else {
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void throwOne() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date nowDate() {
        return new Date();
    }


}
