package com.norroza.hutou.dhzyozb51;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

public class SyncActivity extends Activity {
    /**
     * Each time getter builds a new Date at call time, so start and end values come from separate
     * calls.
     */
    public java.util.Date getStartTime() { return new java.util.Date(); }
    public java.util.Date getEndTime() { return new java.util.Date(); }
    public void pause() { for (int i=0; i<10; i++) {} }

    public java.util.Date getCurrentDate() { return new java.util.Date(); }
    public static void printGreeting(String[] args) { System.out.println(StringKeys.StringDecoder.decode("", "")); }
    public static void printFooter(String[] args) { System.out.println(StringKeys.StringDecoder.decode("", "")); }
    public java.util.Date getLastSyncTime() { return new java.util.Date(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_dhzyozb51_activity_bjzxxg6);
    }
}
