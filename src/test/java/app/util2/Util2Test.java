/*
 * Unit tests for the app.util2 helpers: cookie attribute parsing and matching, page index
 * arithmetic, iterators that remove by position, byte formatting, reflection over a small generic
 * class hierarchy, thread and root-cause lookup, system property prefix checks and stepwise image
 * scaling. Each test feeds one helper small literal input, checks the exact result and, where the
 * helper rejects input, the exception it throws.
 */
package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class Util2Test {

    @Test
    public void cookieAttributesAreParsedWithQuotesAndEscapes() {
        Map<String, String> attributes = new HashMap<>();
        String header = "Path=/; Comment=\"a;b \\\"c\\\"\"; Secure";
        int pos = 0;
        // parseAttribute returns the position after the attribute it read, so looping until the
        // end consumes the header. A quoted value may contain ";" and escaped quotes, and an
        // attribute without "=" maps to an empty value.
        while (pos < header.length()) {
            pos = Cookie.parseAttribute(attributes, header, pos);
        }
        assertEquals("/", attributes.get("Path"));
        assertEquals("a;b \"c\"", attributes.get("Comment"));
        assertEquals("", attributes.get("Secure"));

        Cookie cookie = new Cookie("SID", "31d4", attributes);
        // The built cookie finds the attribute under the lower-case name "path", even though the
        // parsed map holds it as "Path".
        assertEquals("/", cookie.getAttributes().get("path"));
        // Matching ignores the case of both name and value, and a cookie whose value is UNSET
        // matches any value; a null cookie never matches.
        assertTrue(cookie.matchesCookie(new Cookie("sid", "31D4")));
        assertTrue(cookie.matchesCookie(new Cookie("sid", Cookie.UNSET)));
        assertFalse(cookie.matchesCookie(new Cookie("sid", "other")));
        assertFalse(cookie.matchesCookie(null));
        assertEquals(new Cookie("SID", "31d4"), new Cookie("sid", "31D4"));
        // hashCode has to agree with the case-insensitive equals, or equal cookies would land in
        // different buckets of hash-based collections.
        assertEquals(new Cookie("SID", "31d4").hashCode(), new Cookie("sid", "31D4").hashCode());
        try {
            Cookie.parse(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void paginationClampsIndexesToTheRecords() {
        // Tracing 31 records with page size 15: page 1 covers indexes 0 to 14, and 31/15 rounds up
        // to 3 pages.
        Pagination first = new Pagination(31L, 1, 15L);
        assertEquals(0, first.getStartIndex());
        assertEquals(14, first.getEndIndex());
        assertTrue(first.hasNextPage());
        assertFalse(first.hasPreviousPage());
        assertEquals(3, first.getTotalPages());
        assertTrue(first.hasMultiplePages());

        // Page 3 holds only record 30, so its end index is 30 rather than 44.
        Pagination last = new Pagination(31L, 3, 15L);
        assertEquals(30, last.getStartIndex());
        assertEquals(30, last.getEndIndex());
        assertFalse(last.hasNextPage());
        assertTrue(last.hasPreviousPage());
        // For a page number past the end, the start index stays 30, the last record.
        last.setPageNumber(9);
        assertEquals(30, last.getStartIndex());
        // Exactly 30 records make 2 pages of 15, with no empty third page.
        assertEquals(2, new Pagination(30L, 1, 15L).getTotalPages());
    }

    @Test
    public void iteratorsRemoveByPositionOnce() {
        final List<String> list = new ArrayList<>(Arrays.asList("a", "b", "c"));
        // The subclass supplies only removeAt; the iterator decides which index to pass and when
        // remove is allowed.
        Iterator<String> it = new Iterators.IndexedRemovalIterator<String>(list) {
            @Override
            public void removeAt(int i) {
                list.remove(i);
            }
        };
        try {
            // remove before any next has nothing to remove, so it throws IllegalStateException.
            it.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
        it.next();
        assertEquals("b", it.next());
        it.remove();
        try {
            // A second remove for the same next throws as well.
            it.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
        // Removing "b" shifts "c" down one place, yet the iterator still returns "c" next instead
        // of skipping it.
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        assertEquals(Arrays.asList("a", "c"), list);

        Iterator<String> one = new Iterators.SingletonIterator<>("x");
        assertEquals("x", one.next());
        assertFalse(one.hasNext());
        assertFalse(new Iterators.EmptyIterator<>().hasNext());
    }

    @Test
    public void iteratorsRemoveTwoInOnePass() {
        final List<String> list = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
        Iterator<String> it = new Iterators.IndexedRemovalIterator<String>(list) {
            @Override
            public void removeAt(int i) {
                list.remove(i);
            }
        };
        // Removing right after each of two next calls checks that the position stays in step: "a"
        // and then "b" go, leaving "c" and "d".
        it.next();
        it.remove();
        assertEquals("b", it.next());
        it.remove();
        assertEquals(Arrays.asList("c", "d"), list);
    }

    @Test
    public void formatBytesPicksTheLargestWholeUnit() {
        // formatBytes returns only the whole count in the largest 1024-based unit the value fills,
        // without a suffix: 3 GiB plus 5 bytes gives 3, 2047 bytes gives 1, and 1023 bytes stays
        // 1023.
        assertEquals("3", FormatUtils.formatBytes(3L * 1024 * 1024 * 1024 + 5));
        assertEquals("1023", FormatUtils.formatBytes(1023L * 1024 * 1024));
        assertEquals("1", FormatUtils.formatBytes(2047));
        assertEquals("1023", FormatUtils.formatBytes(1023));
    }

    /**
     * Base declares a private field, two generic field types and a method that throws a checked
     * exception; Leaf reaches Base through Mid, which fixes V to Integer, while Leaf fixes T to
     * String.
     */
    static class Base<K, V> implements Serializable {
        private int count = 1;
        Map<String, Long> map;
        List<String>[] lists;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void fail() throws IOException {
            throw new IOException("io");
        }
    }

    static class Mid<T> extends Base<T, Integer> {
    }

    static class Leaf extends Mid<String> {
    }

    @Test
    public void reflectionWalksTheHierarchy() throws Exception {
        assertEquals("url", ReflectionUtils.decapitalize("Url"));
        assertEquals("URL", ReflectionUtils.decapitalize("URL"));
        // findField has to search superclasses, since count is declared in Base, not Leaf; for an
        // unknown name it answers null.
        Field count = ReflectionUtils.findField(Leaf.class, "count");
        Leaf leaf = new Leaf();
        // The value written through the field is read back as 7 on the same object.
        ReflectionUtils.setFieldValueSafely(count, leaf, 7);
        assertEquals(7, ReflectionUtils.getFieldValueSafely(count, leaf));
        assertNull(ReflectionUtils.findField(Leaf.class, "none"));
        assertEquals(Long.class, ReflectionUtils.getTypeArgumentClass(Base.class.getDeclaredField("map").getGenericType()));
        // getRawClass turns the generic array type List<String>[] into the array class List[].
        assertEquals(List[].class, ReflectionUtils.getRawClass(Base.class.getDeclaredField("lists").getGenericType()));
        // Resolving Base's arguments from Leaf follows the chain: K is Mid's T, which Leaf sets to
        // String, and V is Integer from Mid.
        assertEquals(Arrays.asList(String.class, Integer.class), ReflectionUtils.resolveTypeArguments(Base.class, Leaf.class));
        // Serializable is found through Base, two levels up; Runnable appears nowhere in the
        // chain, so the answer is false.
        assertTrue(ReflectionUtils.inheritsSupertype(Leaf.class, Serializable.class.getName()));
        assertFalse(ReflectionUtils.inheritsSupertype(Leaf.class, Runnable.class.getName()));
        assertEquals("getCount", ReflectionUtils.findNoArgMethod(Leaf.class, "getCount").getName());
        // The member is described by its declaring class, Base and not Leaf, named without its
        // package.
        assertEquals("Util2Test$Base.count", ReflectionUtils.describeMember(count));
        // The arguments are joined by the names of their classes, not by their values.
        assertEquals("java.lang.String, java.lang.Integer", ReflectionUtils.joinClassNames(", ", "a", 1));
        try {
            // The IOException thrown by the target reaches the caller unwrapped, with its message
            // intact.
            ReflectionUtils.invokeMethod(ReflectionUtils.findNoArgMethod(Leaf.class, "fail"), leaf);
            fail();
        } catch (IOException e) {
            assertEquals("io", e.getMessage());
        }
        try {
            // Asking for a method that does not exist throws IllegalArgumentException rather than
            // returning null.
            ReflectionUtils.findNoArgMethod(Leaf.class, "none");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void threadsRootCausesAndProperties() {
        Thread current = Thread.currentThread();
        assertSame(current, ThreadUtils2.findThreadById(current.getId()));
        assertTrue(Arrays.asList(ThreadUtils2.listAllThreads()).contains(current));
        // The root thread group is the one without a parent.
        assertNull(ThreadUtils2.rootThreadGroup().getParent());

        IllegalStateException root = new IllegalStateException();
        // getRootCause follows the cause chain to its last link; null input throws
        // IllegalArgumentException.
        assertSame(root, ExceptionUtils.getRootCause(new RuntimeException(new IOException(root))));
        try {
            ExceptionUtils.getRootCause(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // The property value's leading spaces and its case are ignored when the prefix is
        // compared, and a missing property answers false.
        System.setProperty("util2.test.os", "  Linux amd64");
        assertTrue(PlatformChecks.hasPropertyPrefix("util2.test.os", "linux"));
        assertFalse(PlatformChecks.hasPropertyPrefix("util2.test.os", "mac"));
        assertFalse(PlatformChecks.hasPropertyPrefix("util2.test.none", "linux"));
    }

    @Test
    public void scaleImageHalvesStepwiseToTheTarget() {
        // With a solid red source, every pixel of the result stays red whatever the interpolation
        // blends.
        BufferedImage src = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                src.setRGB(x, y, Color.RED.getRGB());
            }
        }
        for (boolean quality : new boolean[] {true, false}) {
            // Both quality settings have to land exactly on 7x3 from 40x20.
            BufferedImage out = ImageUtils.scaleImage(src, 7, 3, RenderingHints.VALUE_INTERPOLATION_BILINEAR, quality);
            assertArrayEquals(new int[] {7, 3}, new int[] {out.getWidth(), out.getHeight()});
            assertEquals(Color.RED.getRGB(), out.getRGB(3, 1));
        }
    }

    /**
     * The timeout fails the test instead of letting it hang if the higher-quality path does not
     * finish when the target is wider than the source.
     */
    @Test(timeout = 10000)
    public void scaleImageWithHigherQualityGrowsToALargerTarget() {
        BufferedImage out = ImageUtils.scaleImage(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), 80, 10,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR, true);
        assertArrayEquals(new int[] {80, 10}, new int[] {out.getWidth(), out.getHeight()});
    }

    @Test
    public void inheritsSupertypeAnswersFalseForAnInterfaceWithoutIt() {
        // An interface whose own supertypes lack the name answers false.
        assertFalse(ReflectionUtils.inheritsSupertype(Runnable.class, Serializable.class.getName()));
    }
}
