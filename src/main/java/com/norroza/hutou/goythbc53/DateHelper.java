/*
 * Date factories and throwing helpers with no shared state. Every Date method returns the instant
 * of its own call.
 */
package com.norroza.hutou.goythbc53;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateHelper {
    /**
     * The method always ends by throwing a RuntimeException that wraps the checked one.
     */
    public void throwFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Calling startDate and then endDate yields two separate Date objects, and the second is never
     * earlier than the first unless the clock is reset.
     */
    public Date startDate() {
        return new Date();
    }

    public Date deadlineDate() {
        return new Date();
    }

    public static void printDetails(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date releaseDate() {
        return new Date();
    }

    public void throwCrash() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception E) {
            throw new RuntimeException(E);
        }
    }

    public Date endDate() {
        return new Date();
    }
}
