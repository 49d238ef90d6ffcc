/*
 * Android activity that inflates its own layout on creation. Its other methods are four empty
 * counting loops and three that return a new Date for the current moment, all independent of each
 * other.
 */
package com.norroza.hutou.pmmpbp15;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import java.util.Date;

public class SimpleActivity extends Activity {

    public void countToTenTwice() {
        int x;
        // The loop body is the empty statement, so the only effect is x going from 0 to 10 before
        // the method returns.
        for (x = 0; x < 10; x++)
            ;
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public void countToTenOnce() {
        int x;
        for (x = 0; x < 10; x++)
            ;
    }

    public void countToTen() {
        int x;
        for (x = 0; x < 10; x++)
            ;
    }

    public Date currentTime() {
        return new Date();
    }

    public void countToTenAgain() {
        int x;
        for (x = 0; x < 10; x++)
            ;
    }

    public Date currentDate() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_pmmpbp15_activity_lpcjsf5);
    }
}
