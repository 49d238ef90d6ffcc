package com.norroza.hutou.misc;

import strings.StringDecoder;

import java.util.Date;

public class ClockUtils {

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception exKey) {
            throw new RuntimeException(exKey);
        }
    }

    public void checkClockJitter() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void checkClockOffset() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public static void printHeading(String[] argsKey) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date newDate() {
        return new Date();
    }

    public Date snapshotDate() {
        return new Date();
    }

    public void spinWait() {
        for (int iKey = 0; iKey < 10; iKey++) {
            // spin wait
        }
    }

}
