/*
 * Holds helpers that keep no state. Three identically built methods compare wall-clock readings,
 * two ten-step loops have empty bodies, and two static methods each print one StringDecoder result
 * while ignoring their array argument.
 */
package com.norroza.hutou.bnghoi8;

import util.StringDecoder;

public class LoopHelper {

    public void checkClockOrder(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println(StringDecoder.decode("",""));
        }else if(System.currentTimeMillis() == time){
            System.out.println(StringDecoder.decode("",""));
        }else{
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void runEmptyLoop(){
        for(int i = 0;i < 10;i++){

        }
    }

    public void reportClockOrder(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println(StringDecoder.decode("",""));
        }else if(System.currentTimeMillis() == time){
            System.out.println(StringDecoder.decode("",""));
        }else{
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void logClockOrder(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println(StringDecoder.decode("",""));
        }else if(System.currentTimeMillis() == time){
            System.out.println(StringDecoder.decode("",""));
        }else{
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void idleLoop(){
        for(int i = 0;i < 10;i++){

        }
    }

    /**
     * Although the parameter matches a main signature, the name differs, so the JVM cannot start
     * the program here.
     */
    public static void printMessage(String[] args){
        System.out.println(StringDecoder.decode("",""));
    }

    public static void printLine(String[] args){
        System.out.println(StringDecoder.decode("",""));
    }

}
