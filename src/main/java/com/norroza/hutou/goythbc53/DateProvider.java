package com.norroza.hutou.goythbc53;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProvider {
    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void checkElapsed() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date nowDate() {
        Date now = new Date();
        return now;
    }

    public void checkInterval() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date stampDate() {
        Date now = new Date();
        return now;
    }

    public Date snapshotDate() {
        Date now = new Date();
        return now;
    }

    public static void printLog(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
