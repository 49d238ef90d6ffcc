/*
 * Stateless helpers: a method that always throws, a clock-order check, two ten-pass loops with
 * empty bodies, and three getters each returning a new Date of the call time.
 */
package com.norroza.hutou.iqwkccc54;

import StringKeys.StringDecoder;

import java.util.Date;

public class IdleLooper {
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockOrder() {
        // Only clock1 is kept; the if and else-if each read the clock anew, so the message printed
        // depends on when each read happens.
        long clock1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < clock1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == clock1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void busyWait() {
        int i;
        // Empty loop; has no effect.
        for (i = 0; i < 10; i++) {
        }
    }

    public void pause() {
        int i;
        // Empty loop; has no effect.
        for (i = 0; i < 10; i++) {
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public Date getNowDate() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

}
