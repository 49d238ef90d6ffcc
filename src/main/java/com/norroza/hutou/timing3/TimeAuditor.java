/*
 * Independent methods with no fields. Three return a new Date of the current time. Two loop ten
 * times. One prints a decoded header. One compares a kept clock reading against fresh readings to
 * print one of three decoded messages.
 */
package com.norroza.hutou.timing3;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeAuditor {
    public TimeAuditor() {}

    public void idle() {
                for (int pass = 0; pass < 10; pass++) {
                }
            }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public Date getStartDate() {
        // Returns the time at this call, not a stored start time; each call yields a new instance.
        return new Date();
    }

    public void spinWait() {
                for (int round = 0; round < 10; round++) {
                }
            }

    public Date getCreatedDate() {
        return new Date();
    }

    public void checkClockOrder() {
                // checkpoint is the single kept reading, and each test reads the clock again. A
                // reading below it prints the first message, an equal one the second, and
                // otherwise the third.
                final long checkpoint = System.currentTimeMillis();

                if (System.currentTimeMillis() < checkpoint) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == checkpoint) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }

    public Date getNowDate() {
        return new Date();
    }
}
