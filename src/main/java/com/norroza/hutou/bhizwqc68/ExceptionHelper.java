/*
 * Field-free helper with two static printers that write decoded text to standard out, two methods
 * that always throw a wrapped exception, two empty ten-step loops and a current-date factory.
 */
package com.norroza.hutou.bhizwqc68;

import StringKeys.StringDecoder;

import java.util.Date;

public class ExceptionHelper {

    /**
     * The array is not read, so null is accepted.
     */
    public static void printFirst(String[] tell){
        System.out.println(StringDecoder.decode("", ""));

    }
    public static void printSecond(String[] tell){
        System.out.println(StringDecoder.decode("", ""));

    }
    /**
     * Any Exception from the decode call is also caught here, because it runs inside the try
     * block.
     */
    public void throwWrappedFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Loops ten times with an empty body.
     */
    public void spinFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void spinSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
