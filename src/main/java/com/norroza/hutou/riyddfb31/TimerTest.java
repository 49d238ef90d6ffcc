/*
 * A stateless helper. One method never returns normally, and two clock checks print a decoded
 * message depending on how repeated System.currentTimeMillis readings compare. A static method
 * prints one decoded message, and three pauses run empty loops.
 */
package com.norroza.hutou.riyddfb31;

import StringKeys.StringDecoder;

public class TimerTest {

    /**
     * Callers must expect a RuntimeException whose cause carries the decoded message.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A second reading below the first means the system clock moved backwards between them.
     */
    public void checkClockDriftOne() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockDriftTwo() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Each pause loops ten times with nothing in the body.
     */
    public void pauseBriefly() {
        for (int i =0; i < 10; i++){
        }
    }

    public void pauseShortly() {
        for (int i =0; i < 10; i++){
        }
    }

    public void pauseAwhile() {
        for (int i =0; i < 10; i++){
        }
    }

}
