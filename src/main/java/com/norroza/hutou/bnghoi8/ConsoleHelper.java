/*
 * Groups console helpers that each print a StringDecoder result, compare two clock readings, count
 * through empty loops, build fresh Date objects or raise an unchecked exception. No method keeps
 * state, so calls can come in any order.
 */
package com.norroza.hutou.bnghoi8;

import util.StringDecoder;

import java.util.Date;

public class ConsoleHelper {

    public void compareClockTimes(){
        long time = System.currentTimeMillis();
        // This branch runs only if the wall clock was set back between the two readings.
        if(System.currentTimeMillis() < time){
            System.out.println(StringDecoder.decode("",""));
        }else if(System.currentTimeMillis() == time){
            System.out.println(StringDecoder.decode("",""));
        }else{
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void spinLoop(){
        for(int i = 0;i < 10;i++){

        }
    }

    public void idleLoop(){
        for(int i = 0;i < 10;i++){

        }
    }

    public void runEmptyLoop(){
        for(int i = 0;i < 10;i++){

        }
    }

    public void throwWrapped(){
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getStampDate(){
        return new Date();
    }

    public static void printNotice(String[] args){
        System.out.println(StringDecoder.decode("",""));
    }

}
