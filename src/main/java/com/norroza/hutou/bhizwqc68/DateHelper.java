/*
 * Field-free helper whose date methods each return a new Date for the moment of the call. Its two
 * clock checks print one of three decoded messages, one method always throws a wrapped exception,
 * and a static method prints decoded text.
 */
package com.norroza.hutou.bhizwqc68;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateHelper {
    public Date startDate() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    public void compareClockFirst() {
        // The later tests re-read the clock instead of keeping one sample. With beginning = 500
        // and reads of 500 then 501, "<" fails, "==" fails and the else message prints.
        long beginning = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginning)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == beginning)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Because decode runs inside the try, any Exception it throws is also caught and rethrown as
     * the cause of a RuntimeException.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public void compareClockSecond() {
        long beginning = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginning)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == beginning)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date endDate() {
        return new Date();
    }
    /**
     * The array argument is not read, so passing null is accepted.
     */
    public static void printMessage(String[] coat){
        System.out.println(StringDecoder.decode("", ""));

    }
}
