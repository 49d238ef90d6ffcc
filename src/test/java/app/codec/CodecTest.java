/*
 * Tests the bucket ordering and type matching of ConverterRegistry, and how TranscoderCache stores
 * a missing transcoder.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class CodecTest {

    /**
     * Handles every input and decodes to null. Only the decoder's identity matters, since the
     * assertions compare instances.
     */
    static class Decoder<T, R> implements ResourceDecoder<T, R> {
        @Override
        public boolean handles(T source, Options options) {
            return true;
        }

        @Override
        public Resource<R> decode(T source, int width, int height, Options options) {
            return null;
        }
    }

    @Test
    public void convertersComeInBucketOrderByAssignability() {
        ConverterRegistry registry = new ConverterRegistry();
        Decoder<Object, Integer> anyToInt = new Decoder<>();
        Decoder<String, Number> textToNumber = new Decoder<>();
        Decoder<String, Long> textToLong = new Decoder<>();
        registry.add2("legacy", anyToInt, Object.class, Integer.class);
        registry.add2("text", textToNumber, String.class, Number.class);
        // addFirst puts textToLong ahead of textToNumber inside the text bucket, even though it
        // was added later.
        registry.addFirst("text", textToLong, String.class, Long.class);

        // Buckets are searched in the order they were created. legacy matches because String is an
        // Object and Integer is a Number. text then yields textToLong before textToNumber.
        assertEquals(Arrays.asList(anyToInt, textToLong, textToNumber), registry.getConverters(String.class, Number.class));
        // Only the Object-source decoder accepts a StringBuilder.
        assertEquals(Arrays.asList(anyToInt), registry.getConverters(StringBuilder.class, Number.class));
        // Neither Number nor Integer can be assigned to Long, so only textToLong is left.
        assertEquals(Arrays.asList(textToLong), registry.getConverters(String.class, Long.class));

        registry.setBucketOrder(Arrays.asList("text", "missing"));
        // The given names come first, even one with no bucket ("missing"), and buckets not named
        // keep their place after them.
        assertEquals(Arrays.asList("text", "missing", "legacy"), registry.bucketOrder);
        List<Class<Number>> classes = registry.getRegisteredClasses(String.class, Number.class);
        // Registered result classes follow the new bucket order: text's Long and Number, then
        // legacy's Integer.
        assertEquals(Arrays.asList(Long.class, Number.class, Integer.class), classes);
    }

    @Test
    public void transcoderCacheRemembersMissingPaths() {
        TranscoderCache cache = new TranscoderCache();
        assertNull(cache.get(String.class, Integer.class, Long.class));
        // Storing null records a missing path as EMPTY_TRANSCODER, so a later get tells "known
        // missing" apart from "never looked up" (null).
        cache.put(String.class, Integer.class, Long.class, null);
        assertTrue(cache.isEmptyTranscoder(cache.get(String.class, Integer.class, Long.class)));
        // The key is the ordered triple: swapping Integer and Long gives a separate, empty entry.
        assertNull(cache.get(String.class, Long.class, Integer.class));
        assertSame(TranscoderCache.EMPTY_TRANSCODER, cache.get(String.class, Integer.class, Long.class));
        assertFalse(cache.isEmptyTranscoder(null));
    }
}
