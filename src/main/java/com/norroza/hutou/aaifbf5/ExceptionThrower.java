/*
 * Stateless helpers. throwOne and throwTwo never return normally; each wraps a checked Exception
 * built from a StringDecoder result in a RuntimeException. The static print methods print one
 * decoded string and never read keywords. currentDate returns a new Date for the call time.
 */
package com.norroza.hutou.aaifbf5;

import StringKeys.StringDecoder;

import java.util.Date;

public class ExceptionThrower {

    public void throwTwo() {
        try {
            // The Exception becomes the RuntimeException's cause, so its decoded message stays in
            // the stack trace.
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwOne() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printMessageThree(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    public static void printMessageOne(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    public static void printMessageTwo(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    public Date currentDate() {
        return new Date();
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

}
