/*
 * A stateless class that groups four identical clock-ordering checks, two static printers and a
 * date getter. Each check stores one clock reading, then compares fresh readings against it and
 * prints one of three decoded messages, chosen by whichever test first holds. The methods share
 * nothing, so they can be called in any order.
 */
package com.norroza.hutou.hdilytb45;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimerHelper {
    public void checkClockTwo() {
    long before = System.currentTimeMillis();

    // With before at 5000 and later readings of 5000 then 5002, this test fails, the equality test
    // fails on the second reading, and the else branch prints.
    if (System.currentTimeMillis() < before) {
        System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == before) {
        System.out.println(StringDecoder.decode("", ""));
    } else {
        System.out.println(StringDecoder.decode("", ""));
    }
}public static void printTitle(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }public void checkClockThree() {
    long before = System.currentTimeMillis();

    if (System.currentTimeMillis() < before) {
        System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == before) {
        System.out.println(StringDecoder.decode("", ""));
    } else {
        System.out.println(StringDecoder.decode("", ""));
    }
}public void checkClockFour() {
    long before = System.currentTimeMillis();

    if (System.currentTimeMillis() < before) {
        System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == before) {
        System.out.println(StringDecoder.decode("", ""));
    } else {
        System.out.println(StringDecoder.decode("", ""));
    }
}public Date currentDate() {
    return new Date();
}public static void printSubtitle(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

/**
 * This is the same check as the other three; none of them calls another, so changing one leaves
 * the rest unaffected.
 */
public void checkClockOne() {
    long before = System.currentTimeMillis();

    if (System.currentTimeMillis() < before) {
        System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == before) {
        System.out.println(StringDecoder.decode("", ""));
    } else {
        System.out.println(StringDecoder.decode("", ""));
    }
}
}
