/*
 * Helper class with no fields. One method throws a wrapped exception, one prints based on clock
 * readings, two static printers ignore args, two methods return new Dates, and one loop has an
 * empty body.
 */
package com.norroza.hutou.cdphiwb48;

import decoding.StringDecoder;

import java.util.Date;

public class TimeLoopHelper {

    /**
     * Any Exception from building the message or from the throw ends up wrapped in the
     * RuntimeException.
     */
    public void raiseFirstError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printHello(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFarewell(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public void spinLoop() {
        // Counts i from 0 to 9 with an empty body and returns nothing.
        for (int i = 0; i < 10; i++) { }
    }

    public Date todayDate() {
        return new Date();
    }

}
