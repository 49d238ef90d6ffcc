/*
 * Holds stateless helpers that keep no fields. throwWrapped and raiseError always throw a
 * RuntimeException around a checked Exception. compareClock prints one of three decoded messages
 * depending on how later clock reads compare with the first. currentDate returns the current time,
 * and the static print methods write decoded text to standard output.
 */
package com.norroza.hutou.vcseydc55;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateHelper {

    public void throwWrapped() {
        try {
            // The checked Exception is caught at once and rethrown inside a RuntimeException, so
            // the method needs no throws clause and callers see the original as its cause.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void compareClock() {
        long startTime = System.currentTimeMillis();
        // Only a clock that moves backwards reaches this branch. The == test below takes a fresh
        // read rather than reusing this one.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printAlert(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
