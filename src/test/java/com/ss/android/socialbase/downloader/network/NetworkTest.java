package com.ss.android.socialbase.downloader.network;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Test
    public void aSlowLinkIsPoorAndAFastOneExcellent() throws Exception {
        Constructor<SpeedMonitor> constructor = SpeedMonitor.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        SpeedMonitor slow = constructor.newInstance();
        slow.addSample(10_000, 1000);
        assertEquals(NetworkQuality.POOR, slow.getCurrentLevel());
        SpeedMonitor fast = constructor.newInstance();
        fast.addSample(1_000_000, 1000);
        assertEquals(NetworkQuality.EXCELLENT, fast.getCurrentLevel());
    }
}
