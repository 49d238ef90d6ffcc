/*
 * Stateless helpers: the static print methods print one StringDecoder result each and ignore
 * keywords, so null or empty arrays behave alike. The date methods each return a fresh Date, and
 * the spin loops run ten empty iterations.
 */
package com.norroza.hutou.aaifbf5;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateHelper {

    public Date currentDate() {
        return new Date();
    }

    public static void printOne(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public static void printThree(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    public static void printTwo(String[] keywords) {
        System.out.println(StringDecoder.decode("",""));
    }

    public Date nowDate() {
        return new Date();
    }

    public void spinAgain() {
        for (int i = 0; i < 10; i++) {

        }
    }


}
