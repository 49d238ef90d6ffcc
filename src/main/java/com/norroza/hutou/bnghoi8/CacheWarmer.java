/*
 * Stateless helpers. Two methods compare successive clock readings and print one of three decoded
 * messages, one always throws an unchecked exception, one static method prints a single decoded
 * line, and the rest run empty loops or return the current time. Every method works alone, and the
 * class has no fields.
 */
package com.norroza.hutou.bnghoi8;

import strings.StringDecoder;

import java.util.Date;

public class CacheWarmer {
    public void compareMemory() {
        // The baseline is read first. The if reads the clock a second time, and the else-if reads
        // it a third time. The first branch runs only if the wall clock is set back between reads.
        // With a baseline of 1000, a second read of 1000 and a third read of 1001, control reaches
        // the last branch.
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void compareDisk() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The checked Exception is caught at once and rethrown inside a RuntimeException, so callers
     * need no throws clause. The method never returns normally. The catch also wraps any Exception
     * that StringDecoder.decode itself throws.
     */
    public void throwCache() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public static void printCache(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void waitWarm() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitFlush() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date cacheDate() {
        return new Date();
    }
}
