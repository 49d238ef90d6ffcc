/*
 * An Android Activity that sets its layout on creation; the rest are on-demand helpers: four loops
 * counting i from 0 to 9 with empty bodies, a current-Date getter and two methods that always
 * throw.
 */
package com.norroza.hutou.demo2;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class SpinActivity extends Activity {

    public void spinOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_ddvqugb32_activity_dqppnj9);
    }

    public void spinThrice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void failWithCause() {
        // Always throws; the checked Exception becomes the cause of the RuntimeException, keeping
        // its decoded message reachable via getCause().
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinQuad() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void failWithWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
