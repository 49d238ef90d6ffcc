package com.norroza.hutou.misc;

import strings.StringDecoder;

import java.util.Date;

public class Banner2 {

    public void checkClockStability() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void throwFatal() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception exKey) {
            throw new RuntimeException(exKey);
        }
    }

    public void checkClockDelta() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void throwCritical() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception exKey) {
            throw new RuntimeException(exKey);
        }
    }

    public static void printBanner(String[] argsKey) {
        System.out.println(StringDecoder.get("", ""));
    }

    public static void printLogo(String[] argsKey) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date currentTimestamp() {
        return new Date();
    }

}
