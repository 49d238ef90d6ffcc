/*
 * Provides debugging helpers that keep no state. Three methods each wrap a checked Exception in a
 * RuntimeException and throw it. There is also a clock-comparison printer, two ten-step loops with
 * empty bodies, and a getter that returns a new Date on each call.
 */
package com.norroza.hutou.bnghoi8;

import util.StringDecoder;

import java.util.Date;

public class DebugHelper {

    public void rethrowAsRuntime(){
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printTimeComparison(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println(StringDecoder.decode("",""));
        }else if(System.currentTimeMillis() == time){
            System.out.println(StringDecoder.decode("",""));
        }else{
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void throwWrapped(){
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwNested(){
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runEmptyLoop(){
        for(int i = 0;i < 10;i++){

        }
    }

    public void idleLoop(){
        for(int i = 0;i < 10;i++){

        }
    }

    public Date getCurrentDate(){
        return new Date();
    }

}
