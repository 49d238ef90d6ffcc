/*
 * Implements an Android screen that inflates one layout in onCreate. It also carries three
 * clock-comparison printers built the same way, a static notice printer that ignores its argument,
 * and three getters that each return a new Date. None of these methods touches fields, so they can
 * be called in any order.
 */
package com.norroza.hutou.bnghoi8;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import util.StringDecoder;

import java.util.Date;

public class Wymgec2Activity extends Activity {

    public void printTimeComparison(){
        long time = System.currentTimeMillis();
        // The first branch needs the clock to go backwards. With time at 1000, a recheck of 1001
        // skips it, and if the next reading is also later than 1000 the else prints.
        if(System.currentTimeMillis() < time){
            System.out.println(StringDecoder.decode("",""));
        }else if(System.currentTimeMillis() == time){
            System.out.println(StringDecoder.decode("",""));
        }else{
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public void reportClockOrder(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println(StringDecoder.decode("",""));
        }else if(System.currentTimeMillis() == time){
            System.out.println(StringDecoder.decode("",""));
        }else{
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public static void printNotice(String[] args){
        System.out.println(StringDecoder.decode("",""));
    }

    public void logClockOrder(){
        long time = System.currentTimeMillis();
        if(System.currentTimeMillis() < time){
            System.out.println(StringDecoder.decode("",""));
        }else if(System.currentTimeMillis() == time){
            System.out.println(StringDecoder.decode("",""));
        }else{
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public Date getDisplayDate(){
        // Each call gives its own Date, so two calls a millisecond apart hold different times.
        return new Date();
    }

    public Date getCaptureDate(){
        return new Date();
    }

    public Date getRefreshDate(){
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bnghoi8_activity_wymgec2);
    }


}
