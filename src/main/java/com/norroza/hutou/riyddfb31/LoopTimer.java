/*
 * Independent helpers: three clock checks, an empty-loop pause and three current-date getters.
 * Each clock check prints a decoded message according to how later System.currentTimeMillis
 * readings compare with a first one. No fields are kept, so instances carry no state between
 * calls.
 */
package com.norroza.hutou.riyddfb31;

import StringKeys.StringDecoder;

import java.util.Date;

public class LoopTimer {

    /**
     * Each branch test reads the clock again. A reading that rises between the second and third
     * sample therefore still lands in the last branch.
     */
    public void checkClockDriftOne() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockDriftTwo() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockDriftThree() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Counts from zero to nine with an empty body.
     */
    public void pauseBriefly() {
        for (int i =0; i < 10; i++){
        }
    }

    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    public Date getSnapshotDate() {
        return new Date();
    }



}
