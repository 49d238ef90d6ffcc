/*
 * Holds stateless helpers: one returns the current time, three count an index from 0 to 9 with
 * empty bodies and return nothing, and three static methods each print a decoded message on
 * standard output. No method depends on another, so they can run in any order.
 */
package com.norroza.hutou.zpfmom12;

import decoder.StringDecoder;

import java.util.Date;

public class LoopHelper {

    public Date nowDate() {
        return new Date();
    }

    public void spinOnce() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinTwice() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinThrice() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public static void printStatus(String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWarning(String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
