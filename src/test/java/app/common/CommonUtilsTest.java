/*
 * Tests the DateUtils calendar arithmetic, formatting and parsing, and FileUtils.readFileToString,
 * including their null and bad-input cases.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a local-time date whose minute is always 30 and second always 15, so the expected
     * values below can subtract exactly 30 min 15 s.
     */
    private static Date at(int year, int month, int day, int hour) {
        return new GregorianCalendar(year, month, day, hour, 30, 15).getTime();
    }

    @Test
    public void dateArithmeticAndBounds() {
        Date date = at(2024, Calendar.FEBRUARY, 28, 13);
        // Day start is midnight. at(..., 0) gives 00:30:15, and taking away 30 min and 15 s leaves
        // 00:00:00.
        assertEquals(at(2024, Calendar.FEBRUARY, 28, 0).getTime() - 30 * 60_000 - 15_000, DateUtils.getDayStart(date).getTime());
        // Day end is one millisecond before the next day's start.
        assertEquals(DateUtils.getDayStart(at(2024, Calendar.FEBRUARY, 29, 1)).getTime() - 1, DateUtils.getDayEnd(date).getTime());
        assertEquals(DateUtils.getDayStart(at(2024, Calendar.FEBRUARY, 1, 9)), DateUtils.getMonthStartOf(date));
        // The month end is read in GMT, and 2024 is a leap year, so February ends on the 29th.
        Calendar monthEnd = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"));
        monthEnd.setTime(DateUtils.getMonthEndOf(date));
        assertEquals(Calendar.FEBRUARY, monthEnd.get(Calendar.MONTH));
        assertEquals(29, monthEnd.get(Calendar.DAY_OF_MONTH));
        // Two days after Feb 28, 2024 is Mar 1, because Feb 29 comes between them.
        assertEquals(at(2024, Calendar.MARCH, 1, 13), DateUtils.addDays(date, 2));
        // Going back 24 months gives 2022-02-28, and then forward one year gives 2023-02-28.
        assertEquals(at(2023, Calendar.FEBRUARY, 28, 13), DateUtils.addYears(DateUtils.addMonths(date, -24), 1));
        // From Feb 28 13:30 to Mar 2 14:30 is three whole days (Feb 29, Mar 1, Mar 2).
        assertEquals(3, DateUtils.daysBetweenDates(date, at(2024, Calendar.MARCH, 2, 14)));
        // The end time of 12:30 is before 13:30, yet the list still has three entries.
        assertEquals(3, DateUtils.getDaysBetweenDates(date, at(2024, Calendar.MARCH, 2, 12)).size());
        assertEquals(Calendar.JUNE, DateUtils.setDateField(date, Calendar.MONTH, Calendar.JUNE).getMonth());
        assertEquals("2024-02-28 13", DateUtils.formatDate(date, "yyyy-MM-dd HH"));
        // Compared in whole seconds, so the parsed date need not match to the millisecond.
        assertEquals(date.getTime() / 1000, DateUtils.parseDate("2024-02-28 13:30:15", "yyyy-MM-dd HH:mm:ss").getTime() / 1000);
        // A null date gives "" from formatDate but null from formatDateTime.
        assertEquals("", DateUtils.formatDate(null, "yyyy"));
        assertNull(DateUtils.formatDateTime(null));
        assertEquals("20240228", DateUtils.toCompactDate("20240228"));
        try {
            // Eight digits pass through; a six-digit input throws.
            DateUtils.toCompactDate("202402");
            fail();
        } catch (RuntimeException expected) {
        }
        try {
            DateUtils.addDays(null, 1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void formatDurationCountsFromBeginToEnd() {
        Date begin = at(2024, Calendar.FEBRUARY, 28, 13);
        Date end = new Date(begin.getTime() + 86_400_000L + 2 * 3_600_000L + 3 * 60_000L);
        // Duration of 1 day, 2 h and 3 min: the text begins with those numbers, "123".
        assertEquals("123", DateUtils.formatDuration(begin, end).substring(0, 3));
    }

    @Test
    public void readFileToStringPrefixesEachLine() throws Exception {
        File file = tmp.newFile("a.txt");
        Files.write(file.toPath(), "one\r\ntwo\n".getBytes());
        // "\r\n" and "\n" both end a line. Each line is prefixed with "\n", so the result starts
        // with a newline and has none at the end.
        assertEquals("\none\ntwo", FileUtils.readFileToString(file));
        // A missing file yields null, not an exception.
        assertNull(FileUtils.readFileToString(new File(tmp.getRoot(), "missing")));
    }
}
