/*
 * Three static printers each write the result of StringDecoder.decode to standard output. A
 * clock-comparison method prints one of three decoded strings, an exception-wrapping method never
 * returns normally, and two methods run ten-step empty loops. There are no fields, so the calls
 * are independent.
 */
package com.norroza.hutou.timing;

import StringKeys.StringDecoder;

public class ClockRunner {

    /**
     * args is not read; printStatus and printNotice below follow the same pattern.
     */
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void compareTimeToNow() {
        // Later tests take fresh readings: stored 2000 and a reread of 2000 reach the equality
        // check, which then reads the clock once more.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedException() {
        try {
            // Wrapped so the checked exception leaves as an unchecked RuntimeException, with the
            // cause preserved.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        // 空闲循环
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    public void spinWait() {
        // Ten iterations with an empty body, the same loop as idleLoop.
        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }
}
