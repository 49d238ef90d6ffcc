package com.norroza.hutou.misc;

import strings.StringDecoder;

import java.util.Date;

public class SystemInfoCollector {

    public void throwError() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception exKey) {
            throw new RuntimeException(exKey);
        }
    }

    public void checkClockHealth() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void checkClockStatus() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public static void printInfo(String[] argsKey) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date fetchDate() {
        return new Date();
    }

    public void idleSpin() {
        for (int iKey = 0; iKey < 10; iKey++) {
            // idle spin
        }
    }

    public Date currentDateTime() {
        return new Date();
    }

}
