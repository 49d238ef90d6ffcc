/*
 * Five methods each return a separate new Date holding the millisecond time of the call, and two
 * run ten-pass empty loops; there is no state.
 */
package com.norroza.hutou.demo3;

import java.util.Date;

public class DateSource {
    public Date createStamp() {
        // Two calls made within the same millisecond return equal but distinct Date objects.
        return new Date();
    }

    public Date makeDate() {
        return new Date();
    }

    public Date buildDate() {
        return new Date();
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date newDateValue() {
        return new Date();
    }

    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date freshDate() {
        return new Date();
    }
}
