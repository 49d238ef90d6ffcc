/*
 * An Android screen that loads its layout on creation and also offers two clock comparisons that
 * each print one of three decoded messages, a static printer, three methods returning the current
 * Date, and an empty counted loop. Nothing is stored between calls.
 */
package com.norroza.hutou.zaisht19;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Crwncf5Activity extends Activity {

    public void checkTimeOne() {
        long currentTime = System.currentTimeMillis();
        // The first branch needs a later reading to be smaller, which happens only if the wall
        // clock is set back between the reads.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkTimeTwo() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The superclass call comes first so the Activity is initialised before its view is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zaisht19_activity_crwncf5);
    }

    /**
     * args goes unused; any array, including null, gives the same output.
     */
    static public void printMessage(String[] args){
        System.out.println(StringDecoder.decode("", ""));
    }
    // get date
    public Date getDateOne(){
        // Each call builds a separate Date holding the time of that call.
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
    // run loop
    public void runLoop() {
        // Ten iterations with an empty body.
        for (int i = 0; i < 10; i++)

        {

        }
    }
}
