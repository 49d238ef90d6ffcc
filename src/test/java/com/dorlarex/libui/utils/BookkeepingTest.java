/*
 * Checks the bookkeeping helpers. The record repository saves records, ignores a repeated save and
 * groups only this month's records into daily summaries, newest day first. The date repository
 * keeps one icon value per date and replaces it on a second save. The calendar helpers build the
 * month's day list and a six-week grid. Records and date infos persist through the application
 * context, so each test writes them and reads them back through the same singletons.
 */
package com.dorlarex.libui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookkeepingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Moves now to the given day and hour of the current month, keeping its minutes, seconds and
     * milliseconds.
     */
    private static long dayOfThisMonth(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return calendar.getTimeInMillis();
    }

    @Test
    public void recordsOfThisMonthAreGroupedByDayNewestFirst() {
        AccountRecord lunch = new AccountRecord("lunch", 12.5, "12:30", dayOfThisMonth(1, 12), 0);
        AccountRecord pay = new AccountRecord("pay", 100.0, "09:00", dayOfThisMonth(2, 9), 1);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // A record dated one month back must be left out of the grouping.
        AccountRecord old = new AccountRecord("old", 5.0, "08:00", lastMonth.getTimeInMillis(), 0);
        AccountRecordRepository.INSTANCE.saveRecord(context, lunch);
        AccountRecordRepository.INSTANCE.saveRecord(context, pay);
        AccountRecordRepository.INSTANCE.saveRecord(context, old);
        // the same record again is kept once
        AccountRecordRepository.INSTANCE.saveRecord(context, lunch);

        List<DailySummary> days = AccountRecordRepository.INSTANCE.loadGroupedRecords(context);
        // Two days remain: the repeated lunch and last month's record add no group.
        assertEquals(2, days.size());
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The label is expected to be the month number followed by the day; for May and day 2 that
        // reads 52.
        assertEquals(month + "2", days.get(0).getDateWeekInfo());
        // Type 1 adds to income and type 0 to expenses, as the totals of the two days show.
        assertEquals(100.0, days.get(0).getTotalIncome(), 0);
        assertEquals(0.0, days.get(0).getTotalExpenses(), 0);
        assertEquals(month + "1", days.get(1).getDateWeekInfo());
        assertEquals(12.5, days.get(1).getTotalExpenses(), 0);
        assertEquals(List.of(lunch), days.get(1).getAccountRecords());
        assertFalse(AccountRecordRepository.INSTANCE.isInCurrentMonth(old.getRecordDate()));
    }

    @Test
    public void dateIconsAreKeptPerDateAndReplaced() {
        long today = dayOfThisMonth(3, 0);
        DateInfoRepository.INSTANCE.saveDateInfo(context, new DateInfo(3, true, false, 7, today));
        DateInfoRepository.INSTANCE.saveDateInfo(context, new DateInfo(4, false, false, 0, today + 86_400_000L));
        assertEquals(7, DateInfoRepository.INSTANCE.getDrawableForDate(context, today));

        // A second save for the same date replaces icon 7 with 9 instead of adding an entry.
        DateInfoRepository.INSTANCE.saveDateInfo(context, new DateInfo(3, true, false, 9, today));
        // a date without an icon is not listed
        assertEquals(1, DateInfoRepository.INSTANCE.loadDateInfos(context).size());
        assertEquals(9, DateInfoRepository.INSTANCE.getDrawableForDate(context, today));
        // The date saved with icon 0 reads back as 0.
        assertEquals(0, DateInfoRepository.INSTANCE.getDrawableForDate(context, today + 86_400_000L));
    }

    @Test
    public void calendarGridsPadTheMonthToSixWeeks() {
        Calendar now = Calendar.getInstance();
        List<CalendarDay> days = CalendarUtils.INSTANCE.getCurrentMonthDays();
        // One entry per day of the month, so index day minus 1 is today.
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), days.size());
        CalendarDay today = days.get(now.get(Calendar.DAY_OF_MONTH) - 1);
        assertTrue(today.isToday());
        assertTrue(today.isNotFuture());

        List<CalendarDay> grid = CalendarUtils.INSTANCE.getCalendarGrid();
        // 42 cells are six weeks of seven days, enough for any month whatever weekday it starts
        // on.
        assertEquals(42, grid.size());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Grid starts on Sunday and DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday
        // (4) has three leading cells from the previous month.
        int leading = first.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < leading; i++) {
            assertTrue(grid.get(i).isOtherMonth());
        }
        assertEquals(1, grid.get(leading).getDay());
        assertFalse(grid.get(leading).isOtherMonth());
        // The last cell always lies past this month's end, since at most 6 leading cells plus 31
        // days fill 37 of 42.
        assertTrue(grid.get(41).isOtherMonth());
        assertEquals(Calendar.SUNDAY, grid.get(0).getDayOfWeek());

        // Argument 7 gives no blanks and 3 gives two; the blanks count as not in the future.
        assertEquals(0, CalendarUtils.INSTANCE.getPlaceholderDays(7).size());
        List<CalendarDay> blanks = CalendarUtils.INSTANCE.getPlaceholderDays(3);
        assertEquals(2, blanks.size());
        assertTrue(blanks.get(0).isNotFuture());

        CalendarDay tomorrow = new CalendarDay(5, false, false, 0, false, new Date(System.currentTimeMillis() + 86_400_000L));
        assertFalse(tomorrow.isNotFuture());
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(CalendarUtils.INSTANCE.getEndOfDay(today.getDate().getTime()));
        // End of day is the last millisecond of the same day: hour 23 and millisecond 999.
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY));
        assertEquals(999, end.get(Calendar.MILLISECOND));
    }
}
