package com.norroza.hutou.misc;

import strings.StringDecoder;

public class ClockProbe {

    public void checkClockDrift() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void triggerWrappedFailure() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception exKey) {
            throw new RuntimeException(exKey);
        }
    }

    public void verifyClockTicks() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void detectClockRegression() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void triggerWrappedError() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception exKey) {
            throw new RuntimeException(exKey);
        }
    }

    public static void main(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public void idleWait() {
        for (int iKey = 0; iKey < 10; iKey++) {
            // idle wait
        }
    }

}
