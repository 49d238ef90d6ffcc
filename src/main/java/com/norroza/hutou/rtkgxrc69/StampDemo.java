package com.norroza.hutou.rtkgxrc69;

import strings.StringDecoder;

import java.util.Date;

public class StampDemo {

    public void checkStampOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

    }


    public void spinStampA() {
        for (int i = 0; i < 10; i++) {
        }
    }



    public void spinStampB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date stampNow() {
        return new Date();
    }

    public Date stampDate() {
        return new Date();
    }



    public static void printStampBanner(String[] v) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwWrappedStamp() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
