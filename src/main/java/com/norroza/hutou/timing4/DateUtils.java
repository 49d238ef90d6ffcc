package com.norroza.hutou.timing4;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * Has no state, so each method can be called on its own.
 */
public class DateUtils {

    /**
     * Returns a new Date at the current system time on every call.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date snapshotDate() {
        return new Date();
    }

    public void raiseFirstError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseSecondError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loops ten times, index 0 to 9, each pass skipping straight to the next, then returns.
     */
    public void spinFirst() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    public void spinSecond() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    public void spinThird() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

}
