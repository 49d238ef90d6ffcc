/*
 * An Android screen that shows one fixed layout when created. Its other public methods share no
 * state and do not call each other or the lifecycle. Each clock check prints a decoded message
 * chosen by how repeated System.currentTimeMillis readings compare, the date getters return the
 * current time, and the pause runs an empty loop.
 */
package com.norroza.hutou.riyddfb31;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockCheckActivity extends Activity {

    /**
     * The equality test takes a third, fresh reading. So a baseline of 1000, a second reading of
     * 1000 and a third of 1001 skip both earlier branches and reach the last one.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call before anything else in onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_riyddfb31_activity_jiiclg6);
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

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * The start and end dates each hold the time of their own call, not a stored range.
     */
    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    public void pauseBriefly() {
        for (int i =0; i < 10; i++){
        }
    }


}
