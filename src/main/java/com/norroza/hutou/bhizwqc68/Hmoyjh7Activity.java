/*
 * Android activity that sets its layout in onCreate. It also has a static decoded-text printer,
 * two methods that always throw, three methods each returning a new Date for now, and an empty
 * ten-step loop; none of them touch shared state.
 */
package com.norroza.hutou.bhizwqc68;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Hmoyjh7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_bhizwqc68_activity_hmoyjh7);
    }

    /**
     * The array is not read, so null is accepted.
     */
    public static void printMessage(String[] mouth){
        System.out.println(StringDecoder.decode("", ""));
    }


    /**
     * Callers must expect a RuntimeException; its cause is the checked Exception carrying the
     * decoded message.
     */
    public void throwWrappedFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    public Date currentDate() {
        return new Date();
    }

    /**
     * startDate, currentDate and endDate each build an independent Date, so two calls in sequence
     * can differ by the elapsed milliseconds.
     */
    public Date startDate() {
        return new Date();
    }

    public Date endDate() {
        return new Date();
    }

    /**
     * Ten empty iterations, then return.
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
