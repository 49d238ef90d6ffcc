/*
 * Describes an Android screen that only sets its layout in onCreate. Beside it sit helpers that
 * keep no state: three getters that each return a newly built Date, an empty ten-step loop, two
 * identical clock-comparison printers, and a method that always throws a RuntimeException wrapping
 * a checked Exception.
 */
package com.norroza.hutou.bnghoi8;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import util.StringDecoder;

import java.util.Date;

public class Orjhzi8Activity extends Activity {

    public Date getCreatedDate(){
        // A new mutable Date is built on each call, so callers may change it without affecting
        // later results.
        return new Date();
    }

    public void runEmptyLoop() {
        for(int i = 0; i < 10; i++){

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

    public void printClockComparison(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println(StringDecoder.decode("",""));
        }else if(System.currentTimeMillis() == time){
            System.out.println(StringDecoder.decode("",""));
        }else{
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public Date getResumeDate(){
        return new Date();
    }

    public Date getModifiedDate(){
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bnghoi8_activity_orjhzi8);
    }


}
