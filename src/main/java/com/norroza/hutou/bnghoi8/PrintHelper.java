/*
 * Gathers static printers that ignore their argument and each print one StringDecoder result. It
 * also has an empty loop, two getters that each build a fresh Date, and a method that always
 * throws.
 */
package com.norroza.hutou.bnghoi8;

import util.StringDecoder;

import java.util.Date;

public class PrintHelper {

    public static void printBanner(String[] args){
        System.out.println(StringDecoder.decode("",""));
    }

    public void runEmptyLoop(){
        for(int i = 0;i < 10;i++){

        }
    }

    public static void printNotice(String[] args){
        System.out.println(StringDecoder.decode("",""));
    }

    public static void printMessage(String[] args){
        System.out.println(StringDecoder.decode("",""));
    }

    public Date getBuildDate(){
        return new Date();
    }

    public Date getPrintDate(){
        return new Date();
    }

    public void throwNested(){
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
