/*
 * Runs plain-JVM checks on nine classes' static main methods and on TimestampHelper. System.out is
 * swapped for an in-memory stream before each test and restored after, so printed text can be
 * compared. Each main must print exactly one empty line. The throw helper must wrap a plain
 * Exception in a RuntimeException, and the loop and date helpers must print nothing and return the
 * current time.
 */
package com.norroza.hutou;

import com.norroza.hutou.demo3.TimestampHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/** Plain JVM: the filler classes' mains and the shapes of their methods. */
public class FillerMethodsTest {

    /**
     * Uses the platform line separator, so an empty println compares equal on any OS.
     */
    private static final String LINE = System.lineSeparator();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void captureOut() {
        stdout = System.out;
        // Autoflush puts printed text in the buffer before it is read.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    /** Each main prints its one (decoded, here empty) line. */
    @Test
    public void theNineMainsPrintTheirLine() throws Exception {
        String[] mains = {"wshnxv21.TimeProbe", "misc.ClockProbe", "timing2.ErrorThrower", "timing2.TimeReporter",
                "timing2.ErrorActivity", "timing2.ClockChecker", "timing2.FailureTester", "demo4.ClockReporter2",
                "hdilytb45.LoopActivity"};
        for (String main : mains) {
            // Cleared for each class, so each comparison sees only that main's output.
            out.reset();
            // Loads each class by name and invokes its static main; the cast to Object passes the
            // empty array as the one argument instead of spreading it as varargs.
            Class.forName("com.norroza.hutou." + main).getMethod("main", String[].class)
                    .invoke(null, (Object) new String[0]);
            assertEquals(main, LINE, out.toString());
        }
    }

    @Test
    public void throwShapeAlwaysThrowsTheWrappedException() {
        try {
            new TimestampHelper().throwRuntimeFailure();
            fail();
        } catch (RuntimeException e) {
            // The cause's class must be exactly Exception, not a subclass.
            assertSame(Exception.class, e.getCause().getClass());
        }
    }

    @Test
    public void loopAndDateShapesReturnNowAndPrintNothing() {
        long before = System.currentTimeMillis();
        new TimestampHelper().spinDelay();
        Date date = new TimestampHelper().createTimestamp();
        // The returned date must fall between the time taken before the calls and the time after
        // them.
        assertFalse(date.getTime() < before || date.getTime() > System.currentTimeMillis());
        assertEquals("", out.toString());
    }
}
