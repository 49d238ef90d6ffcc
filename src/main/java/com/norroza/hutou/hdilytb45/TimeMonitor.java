/*
 * Stateless time helpers: several getters that return a new Date for the current moment, a
 * clock-ordering check that prints a decoded line, an empty loop, and a static print. Each call
 * stands alone.
 */
package com.norroza.hutou.hdilytb45;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeMonitor {
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Worked case: if baseline is 500 and both later readings are also 500, the less-than test
     * fails, the equality test passes, and the middle line prints.
     */
    public void checkClockOrder() {
        long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public Date getTimestamp(){
        return new Date();
    }
    public void idleLoop() {
        int i;
        for (i = 0; i < 10; i++) {
        }
    }
    public Date getStartTime(){
        return new Date();
    }
    public Date getEndTime(){
        return new Date();
    }
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
