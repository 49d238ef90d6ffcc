package com.norroza.hutou.misc;

import strings.StringDecoder;

import java.util.Date;

public class ConsoleLogger {

    public void raiseFault() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception exKey) {
            throw new RuntimeException(exKey);
        }
    }

    public void raiseAbort() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception exKey) {
            throw new RuntimeException(exKey);
        }
    }

    public void logTick() {
        long groupKey = System.currentTimeMillis();
        if (System.currentTimeMillis() < groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == groupKey) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public static void logStart(String[] argsKey) {
        System.out.println(StringDecoder.get("", ""));
    }

    public static void logStop(String[] argsKey) {
        System.out.println(StringDecoder.get("", ""));
    }

    public static void logProgress(String[] argsKey) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date nowDate() {
        return new Date();
    }

}
