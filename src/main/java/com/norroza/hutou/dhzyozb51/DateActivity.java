/*
 * An Activity that inflates its layout in onCreate. It offers three methods that each return a
 * fresh Date, two that always throw a RuntimeException wrapping a checked one, and two empty
 * ten-step loops.
 */
package com.norroza.hutou.dhzyozb51;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class DateActivity extends Activity {
    public void throwWrapped() {try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.wef_com_norroza_hutou_dhzyozb51_activity_udjeih7);
    }

    public void raiseError() {try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }}

    public java.util.Date startDate() {
          // Each call builds a new Date at the current millisecond, so startDate and endDate
          // called one after the other may differ.
          return new java.util.Date();
    }

    public java.util.Date endDate() {
          return new java.util.Date();
    }


    public void spinDelay() {
        for (int i = 0; i < 10; i++) { 
        } 
    }

    public java.util.Date nowDate() {
          return new java.util.Date();
    }
    public void idleWait() {
        for (int i = 0; i < 10; i++) { 
        } 
    }
}
