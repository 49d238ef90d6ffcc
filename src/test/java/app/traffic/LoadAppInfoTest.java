/*
 * Loads the test app's own traffic info through LoadAppInfo, checking the package, label and icon
 * it reads from the package manager, then the day, week and month periods a TrafficReader works
 * out from a fixed instant.
 */
package app.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadAppInfoTest {

    @Test
    public void loadsTheAppAndItsTrafficPeriods() {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = context.getApplicationInfo();
        Calendar at = new GregorianCalendar(2024, Calendar.MAY, 2, 15, 20);
        // The reader is given a fixed instant, so every period is derived from it rather than from
        // the clock.
        TrafficReader reader = new TrafficReader(context, at.getTimeInMillis());

        AppTrafficInfo traffic = new LoadAppInfo(info, context.getPackageManager(), reader).load();
        assertEquals(context.getPackageName(), traffic.getPackageName());
        assertEquals(info.loadLabel(context.getPackageManager()).toString(), traffic.getAppName());
        assertNotNull(traffic.getAppIcon());
        // no network stats service under the test host
        assertEquals(0L, traffic.getMonthlyTraffic() + traffic.getDailyTraffic() + traffic.getWeeklyTraffic());

        // The day period runs from that day's midnight to the instant itself, and the month period
        // starts at midnight on the first of the month.
        assertEquals(at.getTimeInMillis(), reader.getDayPeriod().getLast());
        assertEquals(new GregorianCalendar(2024, Calendar.MAY, 2).getTimeInMillis(), reader.getDayPeriod().getFirst());
        assertEquals(new GregorianCalendar(2024, Calendar.MAY, 1).getTimeInMillis(), reader.getMonthPeriod().getFirst());
        // The week period starts on the calendar's first day of the week, less than seven days
        // before the day's start.
        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(reader.getWeekPeriod().getFirst());
        assertEquals(week.getFirstDayOfWeek(), week.get(Calendar.DAY_OF_WEEK));
        assertTrue(reader.getDayPeriod().getFirst() - reader.getWeekPeriod().getFirst() < 7L * 24 * 3600 * 1000);
    }
}
