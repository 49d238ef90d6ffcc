/*
 * Defines an Android Activity that shows a fixed layout in onCreate and keeps no fields. Its
 * helpers return a new Date for the current moment, run empty loops, or always throw a
 * RuntimeException wrapping a checked Exception. One prints one of three decoded messages chosen
 * by successive clock readings.
 */
package com.norroza.hutou.anckhl11;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import strings.StringDecoder;

import java.util.Date;

public class BlankActivity extends Activity {

    public void idlePause(){
        for(int i = 0; i < 10; i++){}
    }

    public void raiseError(){
        try {
            throw new Exception(StringDecoder.decode("",
                    ""));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date timestampNow() {
        return new Date();
    }

    public void logTimeComparison() {
        long currentTimeInMillis = System.currentTimeMillis();

        // This is reached only if the clock went backward after the baseline was taken.
        if (System.currentTimeMillis() < currentTimeInMillis) {
            System.out.println(StringDecoder.decode("",
                    ""));
        } else if (System.currentTimeMillis() == currentTimeInMillis) {
            // The clock is read a third time here, so a tick since the previous test sends control
            // to the else branch.
            System.out.println(StringDecoder.decode("",
                    ""));
        } else {
            System.out.println(StringDecoder.decode("",
                    ""));
        }
    }

    public Date nowDate() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This inflates the layout resource and makes it the window content, replacing any earlier
        // view.
        setContentView(R.layout.wef_com_norroza_hutou_anckhl11_activity_fdaici8);
    }

    public void idleWait(){
        for(int i = 0; i < 10; i++){}
    }
}
