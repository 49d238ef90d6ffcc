/*
 * Activity that inflates one layout. Its other methods either count a local variable from 0 to 10
 * or return a new Date stamped with the current time, without touching any shared state.
 */
package com.norroza.hutou.zpfmom12;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

public class DateActivity extends Activity {

        /**
         * super.onCreate must come before setContentView.
         */
        @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zpfmom12_activity_cowtde4);
    }
    /**
     * Ten passes, counter going 0 to 10, no output.
     */
    public void idleLoop()
  {
    int cntr = 0;
    while (cntr < 10) 
    {
      cntr = cntr + 1;
    }
  }
    public java.util.Date currentDate()
{
    return new java.util.Date();
}
    public java.util.Date timestamp()
{
    return new java.util.Date();
}
    public void spinWait()
{
int cntr = 0;
while (cntr < 10) 
{
  cntr = cntr + 1;
}
}
    /**
     * Like currentDate and timestamp, this builds a fresh Date on each call.
     */
    public java.util.Date createDate()
{
    return new java.util.Date();
}
    public java.util.Date snapshotDate()
{
    return new java.util.Date();
}
    public void busyWait()
{
int counter = 0;
while (counter < 10) 
{
  counter = counter + 1;
}
}
}
