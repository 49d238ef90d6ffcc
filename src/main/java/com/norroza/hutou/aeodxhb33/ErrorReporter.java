/*
 * Offers helpers with no fields. One method always throws an unchecked exception, and three static
 * methods print decoded text to standard output. Two run an empty ten-step loop, and one returns
 * the current Date.
 */
package com.norroza.hutou.aeodxhb33;

import strings.StringDecoder;

import java.util.Date;

public class ErrorReporter {

    public void raiseError(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }

    public void idleDelay(){
        for(int i = 0; i < 10; i++){}
    }

    /**
     * As in printMessage, args is never read, so a null array is accepted.
     */
    public static void printAlert(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }

    public void idleWait(){
        for(int i = 0; i < 10; i++){}
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }
}
