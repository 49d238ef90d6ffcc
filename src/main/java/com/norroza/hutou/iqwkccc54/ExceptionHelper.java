/*
 * Helpers that either raise a RuntimeException wrapping a checked one, print a decoded message
 * from a static method, or return the current Date; no fields link them.
 */
package com.norroza.hutou.iqwkccc54;

import StringKeys.StringDecoder;

import java.util.Date;

public class ExceptionHelper {
    /**
     * Never returns normally: the RuntimeException thrown from the catch block leaves the method
     * with the original exception as its cause.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwNested() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printReport(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date getDate() {
        return new Date();
    }

    public void busyWait() {
        int i;
        // Empty loop; has no effect.
        for (i = 0; i < 10; i++) {
        }
    }

}
