/*
 * Independent helpers with no shared state. It holds two methods that never return normally, two
 * clock checks that print a decoded message for each reading order, two static prints and a date
 * getter.
 */
package com.norroza.hutou.riyddfb31;

import StringKeys.StringDecoder;

import java.util.Date;

public class ExceptionTester {

    /**
     * Whatever the decoder yields becomes the message of the inner Exception. The caller reaches
     * it through getCause on the thrown RuntimeException.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only a reading below the first one takes the first branch. The equality branch needs the
     * third reading to match the baseline exactly.
     */
    public void checkClockDriftOne() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockDriftTwo() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedOne() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessageOne(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printMessageTwo(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date getCurrentDate() {
        return new Date();
    }



}
