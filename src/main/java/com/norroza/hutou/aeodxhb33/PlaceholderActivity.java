/*
 * Defines an Android Activity whose only lifecycle work is showing a fixed layout in onCreate. Its
 * other methods keep no state. Three always throw a RuntimeException wrapping a checked Exception,
 * one prints a decoded message chosen by comparing clock readings, one returns the current Date,
 * and two run empty loops.
 */
package com.norroza.hutou.aeodxhb33;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class PlaceholderActivity extends Activity {

    public void idleDelay(){
        for(int i = 0; i < 10; i++){}
    }

    public void raiseException(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void idleWait(){
        for(int i = 0; i < 10; i++){}
    }

    public Date currentDate() {
        return new Date();
    }

    public void raiseError(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void logTimeComparison() {
        long currentTimeInMillis = System.currentTimeMillis();

        // This branch prints only if the wall clock moved backward between reads, for example
        // after a system time change.
        if (System.currentTimeMillis() < currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else if (System.currentTimeMillis() == currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else {
            System.out.println(StringDecoder.decode("",
                    ""));
        }
    }

    public void raiseFailure(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, because Android raises an error if an Activity's
        // onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_aeodxhb33_activity_rdyqyd3);
    }
}
