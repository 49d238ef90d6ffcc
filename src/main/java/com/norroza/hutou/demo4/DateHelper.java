/*
 * A stateless utility class with no fields. Static printers write one decoded line each and ignore
 * their argument arrays. One method always throws an unchecked exception that wraps a checked one.
 * Three factories each return a fresh Date for the current time.
 */
package com.norroza.hutou.demo4;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateHelper {

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * createDate, createTimestamp and newTimestamp behave identically; each returns its own
     * mutable instance.
     */
    public Date createDate() {
        return new Date();
    }

    public Date createTimestamp() {
        return new Date();
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date newTimestamp() {
        return new Date();
    }
}
