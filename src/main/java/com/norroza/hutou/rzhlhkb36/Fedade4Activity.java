/*
 * An Android Activity that sets its layout in onCreate, alongside four methods that each throw a
 * RuntimeException around a checked Exception, two Date factories and an empty loop. onCreate
 * calls none of them.
 */
package com.norroza.hutou.rzhlhkb36;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class Fedade4Activity extends Activity {
        public void throwWrapped() {
        try {
            // Control always leaves through the catch below, so a caller gets an unchecked
            // exception and never a normal return.
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }

        public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }

        public void failWrapped() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling super first lets the Activity base class finish its setup before the content
        // view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rzhlhkb36_activity_fedade4);
    }

        public void raiseWrapped() {
        try {
            throw new Exception(StringDecoder.decode("",""));
        } catch (Exception simErr) {
            throw new RuntimeException(simErr);
        }
    }

        public Date currentDate() {
        return new Date();
    }

        public Date createDate() {
        return new Date();
    }

        public void delayLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }


}
