/*
 * Stateless helpers: one method that always throws an unchecked exception, two static methods that
 * each print one decoded line, three methods that return the current time, and an empty loop.
 */
package com.norroza.hutou.bnghoi8;

import strings.StringDecoder;

import java.util.Date;

public class ReportBuilder {

    public void failReport() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printReportA(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printReportB(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * All three date methods do the same thing: each returns a new Date captured when it is
     * called.
     */
    public Date reportDateA() {
        return new Date();
    }

    public Date reportDateB() {
        return new Date();
    }

    public Date reportDateC() {
        return new Date();
    }

    public void waitReport() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
