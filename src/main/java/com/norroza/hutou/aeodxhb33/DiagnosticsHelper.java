/*
 * Holds helpers with no fields. Two methods return a Date for the current moment. Three always
 * throw a RuntimeException wrapping a checked Exception with a decoded message. One prints a
 * decoded message, and one runs an empty loop.
 */
package com.norroza.hutou.aeodxhb33;

import strings.StringDecoder;

import java.util.Date;

public class DiagnosticsHelper {

    public Date nowDate() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    public void raiseError(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            // Wrapping makes the failure unchecked, so callers need no catch; the original
            // Exception is kept as the cause.
            throw new RuntimeException(e);
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("",
                ""));
    }

    public void idleWait(){
        for(int i = 0; i < 10; i++){}
    }

    public void raiseException(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
