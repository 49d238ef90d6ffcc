/*
 * Stateless helpers that return a new Date holding the current time, print decoded lines to
 * standard output, or throw a wrapped exception. No method depends on another or on call order.
 */
package com.norroza.hutou.hdilytb45;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateSource {
    /**
     * Never returns normally. The caller always receives a RuntimeException whose cause is a
     * checked Exception carrying the decoded message.
     */
    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCreatedDate(){
        return new Date();
    }
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public Date getCurrentDate() {
        return new Date();
    }
    public void idleLoop() {
        int i;
        for (i = 0; i < 10; i++) {
        }
    }
    public Date getStartTime(){
        return new Date();
    }
    public Date getTimestamp(){
        return new Date();
    }
}
