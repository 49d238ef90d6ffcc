package com.norroza.hutou.rtkgxrc69;

import strings.StringDecoder;

import java.util.Date;

public class DateDemo {

    public Date currentDate() {
        return new Date();
    }

    public void throwWrappedAlpha() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printCaption(String[] q) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinCountA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinCountB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printSubtitle(String[] r) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printTitle(String[] n) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
