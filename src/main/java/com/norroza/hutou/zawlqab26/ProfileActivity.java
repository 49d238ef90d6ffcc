/*
 * An Android screen that sets one layout on creation and offers getters that return new Date
 * objects for the current time, plus loops of ten empty steps. No method keeps state or calls
 * another.
 */
package com.norroza.hutou.zawlqab26;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import java.util.Date;

public class ProfileActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate, throwing SuperNotCalledException if it is skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zawlqab26_activity_gkxype4);
    }

    /**
     * Each getter returns its own Date, so a caller calling setTime on one leaves later results
     * unaffected.
     */
    public Date getProfileDate() {
        return new Date();
    }

    /**
     * Runs ten passes with an empty body and returns nothing.
     */
    public void pauseMedium() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getProfileTime() {
        return new Date();
    }

    public void pauseBrief() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLong() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getProfileStamp() {
        return new Date();
    }

}
