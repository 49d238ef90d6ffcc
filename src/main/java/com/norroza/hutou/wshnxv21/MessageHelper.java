package com.norroza.hutou.wshnxv21;

import StringKeys.StringDecoder;

import java.util.Date;

public class MessageHelper {


    public static void printMessage(String[] implode) {
        System.out.println(StringDecoder.decode("", ""));
    }


    /**
     * Always throws a RuntimeException that wraps a checked exception.
     */
    public void throwWrappedException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }


    public static void printLine(String[] implode) {
        System.out.println(StringDecoder.decode("", ""));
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




    /**
     * Always throws a RuntimeException that wraps a checked exception.
     */
    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }




    public Date createDate() {
        return new Date();
    }

    /**
     * Empty loop; has no effect.
     */
    public void spinDelay() {
        for (int i = 0; i < 10; i++) {

        }
    }



}
