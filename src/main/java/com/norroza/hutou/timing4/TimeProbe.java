package com.norroza.hutou.timing4;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * Keeps no state, so calls may come in any order.
 */
public class TimeProbe {
    /**
     * Returns a new Date at the current time; repeated calls give separate objects.
     */
    public Date snapshotDate() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    public void spinOnce() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    public void raiseFirstError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockOne() {
        // The < and == tests each call currentTimeMillis again, so they compare against two
        // different later readings. Example: timestamp 4000, a read of 4001 fails the < test, then
        // a read of 4001 fails the == test and the else branch prints.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp) {
            // Reached when the second read was not earlier and the third read lands in the same
            // millisecond as the stored one.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void compareClockTwo() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void compareClockThree() {
        // Same three-way check on a new stored reading; each call starts from its own timestamp.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
