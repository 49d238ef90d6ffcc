/*
 * Groups console and clock helpers with no fields. logTimeComparison and logTimeCheck take the
 * same steps, each printing one of three decoded messages chosen by comparing fresh clock readings
 * with a baseline. Static methods print decoded text, one method always throws an unchecked
 * exception, and two return the current Date.
 */
package com.norroza.hutou.anckhl11;

import strings.StringDecoder;

import java.util.Date;

public class CacheManager {

    public void logTimeComparison() {
        // This baseline is compared with new readings rather than reused, so each branch test
        // calls the clock itself.
        long currentTimeInMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else if (System.currentTimeMillis() == currentTimeInMillis) {
            // With a baseline of 500, a second read of 500 and a third read of 500, this branch
            // prints; a third read of 501 would go to the else branch.
            System.out.println(StringDecoder.decode("",
                    ""));
        } else {
            System.out.println(StringDecoder.decode("",
                    ""));
        }
    }

    /**
     * args is never read, so passing null is harmless.
     */
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }

    public Date currentDate() {
        return new Date();
    }

    public void raiseError(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date timestampNow() {
        return new Date();
    }

    /**
     * Follows the same three-way test as logTimeComparison, with its own baseline.
     */
    public void logTimeCheck() {
        long currentTimeInMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else if (System.currentTimeMillis() == currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else {
            System.out.println(StringDecoder.decode("",
                    ""));
        }
    }
}
