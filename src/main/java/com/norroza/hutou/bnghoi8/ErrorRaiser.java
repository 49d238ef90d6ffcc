/*
 * A group of methods that each build a checked Exception with a decoded message and rethrow it
 * wrapped in a RuntimeException, so none of them ever returns normally. Two static methods print a
 * single decoded line each and ignore their arguments. There is no shared state.
 */
package com.norroza.hutou.bnghoi8;

import strings.StringDecoder;

public class ErrorRaiser {

    /**
     * Catching right after throwing turns a checked exception into an unchecked one. The original
     * Exception stays reachable through getCause().
     */
    public void raiseFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseThird() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFourth() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFifth() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Static, with args unread, so it may be called with null.
     */
    public static void announceOne(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void announceTwo(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
