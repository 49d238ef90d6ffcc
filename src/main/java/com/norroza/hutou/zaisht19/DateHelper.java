/*
 * Plain helpers that share no state: a clock check that prints one of three decoded messages, two
 * static printers that ignore their arguments, an empty ten-step loop, and three methods returning
 * a Date for the moment of the call.
 */
package com.norroza.hutou.zaisht19;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateHelper {

    public void checkTime() {
        long currentTime = System.currentTimeMillis();
        // With a first reading of 500 and later ones of 500 then 501, neither the less-than nor
        // the equals test passes and the else branch prints.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    static public void printFirst(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }

    static public void printSecond(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }

    // run loop
    public void runLoop() {
        for (int i = 0; i < 10; i++)

        {

        }
    }
    // get date
    public Date getDateOne(){
        // Each call returns a new Date, so callers may change the result without affecting later
        // calls.
        return new Date();
    }

    // get date
    public Date getDateTwo(){
        return new Date();
    }

    // get date
    public Date getDateThree(){
        return new Date();
    }
}
