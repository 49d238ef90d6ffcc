/*
 * Defines an Android screen whose onCreate inflates its layout resource, while the remaining
 * methods stand alone. Two throw a RuntimeException wrapping a checked Exception, one prints a
 * clock comparison, one spins through an empty loop, and two return new Date objects.
 */
package com.norroza.hutou.bnghoi8;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import util.StringDecoder;

import java.util.Date;

public class Ofwvpd3Activity extends Activity {

    public static void printMessage(String[] args){
        System.out.println(StringDecoder.decode("",""));
    }

    public void triggerException(){
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException(){
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printTimeComparison(){
        long time = System.currentTimeMillis();
        // Reached only if the system clock is set back between the first and second reading.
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

    public Date getStartDate(){
        return new Date();
    }

    public Date getEndDate(){
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, since Android requires it and raises an error if it
        // is skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bnghoi8_activity_ofwvpd3);
    }


}
