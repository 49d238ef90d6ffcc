/*
 * Keeps no state. One clock check prints a decoded message chosen by comparing successive
 * System.currentTimeMillis readings, four pauses run empty ten-step loops, and two getters each
 * return a new Date holding the time of the call.
 */
package com.norroza.hutou.riyddfb31;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimingHelper {

    public void checkClockDrift() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if(System.currentTimeMillis() == currentTime){
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void pauseBriefly() {
        for (int i =0; i < 10; i++){
        }
    }

    public void pauseShortly() {
        for (int i =0; i < 10; i++){
        }
    }

    public void pauseMomentarily() {
        for (int i =0; i < 10; i++){
        }
    }

    public void pauseAwhile() {
        for (int i =0; i < 10; i++){
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Returns a separate object from getCurrentDate, even within the same millisecond.
     */
    public Date getFreshDate() {
        return new Date();
    }


}
