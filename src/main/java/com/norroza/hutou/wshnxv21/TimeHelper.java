package com.norroza.hutou.wshnxv21;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeHelper {


    public static void printMessage(String[] implode) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date createDate() {
        return new Date();
    }

    /**
     * Empty loop; has no effect.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {

        }
    }


    /**
     * Prints one of three messages depending on how the clock compares with a reading taken just before.
     */
    public void logClockTick() {
        long reading = System.currentTimeMillis();
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }



    /**
     * Empty loop; has no effect.
     */
    public void spinDelay() {
        for (int i = 0; i < 10; i++) {

        }
    }


    /**
     * Prints one of three messages depending on how the clock compares with a reading taken just before.
     */
    public void logClockSkew() {
        long reading = System.currentTimeMillis();
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }



    /**
     * Prints one of three messages depending on how the clock compares with a reading taken just before.
     */
    public void logClockDrift() {
        long reading = System.currentTimeMillis();
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }



}
