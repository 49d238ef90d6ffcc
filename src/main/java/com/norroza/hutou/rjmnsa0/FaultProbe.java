/*
 * A stateless helper with one method that always throws an unchecked exception, one clock
 * comparison that prints one of three strings, a static print, two empty ten-step loops and two
 * methods that return new Date objects.
 */
package com.norroza.hutou.rjmnsa0;

import StringKeys.StringDecoder;

import java.util.Date;

public class FaultProbe {

    public void throwWrappedAlarm() {
        try {
            // 故意抛异常
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * If the clock moves back between the first two reads, the first string prints; an equal later
     * reading prints the second; otherwise the third prints.
     */
    public void checkClockGap() {
        long baseTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == baseTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printReport(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void loopCount() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date buildReportDate() {
        return new Date();
    }

    public void loopIdle() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns the current time rather than a fixed origin, making a new Date on each call.
     */
    public Date buildEpoch() {
        return new Date();
    }

}
