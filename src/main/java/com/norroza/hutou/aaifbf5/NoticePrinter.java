/*
 * Holds no state. The static print methods each print one StringDecoder result and ignore
 * keywords, so any array, even null, gives the same output. checkClock compares two wall-clock
 * reads and prints one of three decoded strings. The spin methods run ten empty iterations.
 */
package com.norroza.hutou.aaifbf5;

import StringKeys.StringDecoder;

public class NoticePrinter {

    public void spinOnce() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTwice() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void checkClock() {
        long start = System.currentTimeMillis();
        // Taken only if the system clock was set back between the reads; a read in the same
        // millisecond takes the next branch.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("",""));
        } else {
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public static void printTwo(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    public static void printOne(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    public static void printFour(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    public static void printThree(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }



}
