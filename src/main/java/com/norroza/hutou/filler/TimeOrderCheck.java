/*
 * A class without fields that compares successive System.currentTimeMillis readings and prints a
 * decoded message for the outcome. It also has empty counting loops, a method that throws a
 * wrapped exception, and two static printers.
 */
package com.norroza.hutou.filler;

import StringKeys.StringDecoder;

public class TimeOrderCheck {
    /**
     * currentTimeMillis follows the adjustable wall clock, so a reading earlier than before can
     * occur after a clock change. Otherwise, whether the equal or the later branch runs depends on
     * whether the millisecond has advanced.
     */
    public void checkTimeOrder() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkTimeOrderRepeat() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void countToTenAgain() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    /**
     * The method never returns normally. The RuntimeException it throws carries the checked
     * Exception as its cause.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
