/*
 * Stateless helpers built from one pattern: three methods each compare a saved clock reading with
 * fresh ones and print one of three decoded messages, two static methods print one decoded
 * message, and two loops run ten empty passes. Calls need no particular order.
 */
package com.norroza.hutou.zaisht19;

import StringKeys.StringDecoder;

public class TimeCheckHelper {

    public void checkTimeOne() {
        long currentTime = System.currentTimeMillis();
        // Only a backward jump of the wall clock between the two reads can make the later reading
        // smaller.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkTimeTwo() {
        long currentTime = System.currentTimeMillis();
        // The equality test makes its own call to the clock, so readings 300, 300 and 301 fall
        // through to else.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkTimeThree() {
        long currentTime = System.currentTimeMillis();
        // Because every branch makes a fresh call, the result depends on timing inside this
        // method, not on anything passed in.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Static and argument-free in effect; args is ignored.
     */
    static public void printFirst(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }

    static public void printSecond(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }
    // loop
    public void loopOne() {
        // Iterates ten times, i from 0 through 9, with no body.
        for (int i = 0; i < 10; i++)

        {

        }
    }

    // loop
    public void loopTwo() {
        for (int i = 0; i < 10; i++)

        {

        }
    }
}
