/*
 * Stateless helpers: three static methods each print one line from StringDecoder.decode, and three
 * instance methods each return a fresh Date holding the current time.
 */
package com.norroza.hutou.rjmnsa0;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateHelper {


    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Runs ten iterations with an empty body and returns nothing.
     */
    public void pauseSpin() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date buildTimestamp() {
        return new Date();
    }

    public Date buildStamp() {
        return new Date();
    }

    public Date buildDateValue() {
        return new Date();
    }

}
