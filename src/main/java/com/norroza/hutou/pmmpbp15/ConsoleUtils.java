/*
 * Stateless helper class with two methods that throw an unchecked wrapper exception, two static
 * printers that ignore their args and write StringDecoder text, two empty counting loops and a
 * clock-order check.
 */
package com.norroza.hutou.pmmpbp15;

import StringKeys.StringDecoder;

public class ConsoleUtils {

    public void throwWrapped() {
        try {
            // Caught immediately and rethrown as the cause of a RuntimeException, so callers see
            // an unchecked exception.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedAgain() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String [] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String [] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void countToTenAgain() {
        int x;
        for (x = 0; x < 10; x++)
            ;
    }

    public void countToTen() {
        int x;
        for (x = 0; x < 10; x++)
            ;
    }

    public void checkClockOrder() {
        // Compares a second clock reading with the first one
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == ts) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
