/*
 * Checks in one Robolectric test that three static daily counters keep separate records:
 * DailyCounters counts shows and clicks, while DailyShowCounter and DailyPageCounter each count
 * shows. Writes to one counter never change another's count. Because the counts are static, the
 * test depends on starting from zero, which it asserts for two of them before recording anything.
 */
package com.kwad.components.ad.interstitial;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import com.kwad.components.ad.interstitial.counter.DailyCounters;
import com.kwad.components.ad.interstitial.counter.DailyShowCounter;
import com.kwad.components.ad.interstitial.pagecounter.DailyPageCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyCountersTest {

    @Test
    public void recordsAndCountsShowsAndClicks() {
        Context context = RuntimeEnvironment.getApplication();
        // Asserting zero first means the later expected 2 shows and 1 click are exactly the calls
        // made here.
        assertEquals(0, DailyCounters.getShowCount());
        DailyCounters.recordShow(context);
        DailyCounters.recordShow(context);
        DailyCounters.recordClick(context);
        assertEquals(2, DailyCounters.getShowCount());
        assertEquals(1, DailyCounters.getClickCount());

        DailyShowCounter.recordShow(context);
        DailyShowCounter.recordShow(context);
        DailyShowCounter.recordShow(context);
        assertEquals(3, DailyShowCounter.getShowCount());

        assertEquals(0, DailyPageCounter.getCount());
        DailyPageCounter.recordShow(context);
        assertEquals(1, DailyPageCounter.getCount());
        assertEquals(2, DailyCounters.getShowCount()); // each counter keeps its own record
    }
}
