/*
 * Offers four methods that each throw a RuntimeException wrapping a checked Exception, plus an
 * empty loop and two Date factories. Nothing is stored between calls.
 */
package com.norroza.hutou.misc;

import strings.StringDecoder;

import java.util.Date;

public class FaultInjector {

    public void forceFailure() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            // Control never passes this point normally, so a caller must catch RuntimeException or
            // the thread's uncaught-exception handling takes over.
            throw new RuntimeException(e);
        }
    }

    public void forceFault() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void forceCrash() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void forceAbort() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleCycle() {
        // Only increments i ten times, since the empty body does no work.
        for (int i = 0; i < 10; i++) {
            // idle cycle
        }
    }

    public Date createDate() {
        return new Date();
    }

    public Date makeTimestamp() {
        return new Date();
    }

}
