/*
 * Two methods always end by throwing a RuntimeException whose cause carries the decoded message. A
 * static printer ignores its argument, and four loops count to ten with empty bodies.
 */
package com.norroza.hutou.dhzyozb51;

import StringKeys.StringDecoder;

public class ErrorThrower {
    public void throwWrapped() {try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }}

    public void raiseError() {try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }}

    public static void printBanner(String[] args) { 
        // The args array is never read, so null is accepted.
        System.out.println(StringDecoder.decode("","")); 

    }
    public void spinDelay() {
        for (int i = 0; i < 10; i++) { 
        } 
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) { 
        } 
    }

    public void pause() {
        for (int i = 0; i < 10; i++) { 
        } 
    }



    public void busyWait() {
        for (int i = 0; i < 10; i++) { 
        } 
    }
}
