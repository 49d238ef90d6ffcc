/*
 * Checks the Option and Options key-value types and the chaining of transformations. Options
 * returns a stored value, or else the option's default, and two Options with the same entries are
 * equal and have equal hashes. MultiTransformation passes a resource through its transformations
 * in order, recycles the intermediate results it created, and feeds every transformation into the
 * disk cache key.
 */
package image.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import app.imagedecode.SimpleResource;
import app.imagedecode.UnitTransformation;
import com.bumptech.glide.load.engine.Resource;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OptionsTest {

    @Test
    public void valuesFallBackToTheOptionDefault() {
        Option<Integer> quality = Option.forKeyWithDefault("quality", 90);
        Option<String> format = Option.forKey("format");
        Options options = new Options();
        assertEquals(Integer.valueOf(90), options.get(quality));
        assertNull(options.get(format));
        options.set(quality, 50);
        // A new Option with the same key reads the value set through quality, so lookup goes by
        // key and not by the Option instance.
        assertEquals(Integer.valueOf(50), options.get(Option.forKey("quality")));

        Options copy = new Options();
        copy.putAll(options);
        assertEquals(options, copy);
        assertEquals(options.hashCode(), copy.hashCode());
        copy.set(format, "png");
        assertNotEquals(options, copy);
        try {
            // An empty key is refused with IllegalArgumentException.
            Option.forKey("");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /** Wraps the text of its input in brackets; counts recycled resources. */
    static class Bracket implements Transformation<String> {
        /**
         * Shared list of recycled values, so the test can see which intermediate resources were
         * released and in what order.
         */
        final List<String> recycled;

        Bracket(List<String> recycled) {
            this.recycled = recycled;
        }

        @Override
        public Resource<String> transform(Context context, Resource<String> resource, int outWidth, int outHeight) {
            return new SimpleResource<String>("[" + resource.get() + "]") {
                @Override
                public void recycle() {
                    recycled.add(get());
                }
            };
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Each Bracket adds the single byte 1 to the digest.
            messageDigest.update((byte) 1);
        }
    }

    @Test
    public void multiTransformationChainsAndRecyclesIntermediates() throws Exception {
        List<String> recycled = new ArrayList<>();
        Bracket bracket = new Bracket(recycled);
        // The same instance appears twice in the chain, and both uses run.
        MultiTransformation<String> multi = new MultiTransformation<>(bracket, new Bracket(recycled), bracket);
        SimpleResource<String> input = new SimpleResource<>("x");
        Resource<String> out = multi.transform(null, input, 10, 10);
        assertEquals("[[[x]]]", out.get());
        // Neither the input nor the final output is recycled; only the two intermediates are, in
        // the order they were created.
        assertEquals(List.of("[x]", "[[x]]"), recycled);

        Resource<String> same = UnitTransformation.<String>getInstance().transform(null, input, 1, 1);
        assertSame(input, same);
        assertEquals(String.class, same.getResourceClass());

        MessageDigest digest = MessageDigest.getInstance("MD5");
        multi.updateDiskCacheKey(digest);
        MessageDigest expected = MessageDigest.getInstance("MD5");
        // Three transformations each add the byte 1, so the key must equal the MD5 of {1, 1, 1}.
        expected.update(new byte[] {1, 1, 1});
        assertEquals(new String(expected.digest()), new String(digest.digest()));
        // A MultiTransformation with a different list of transformations is not equal.
        assertFalse(multi.equals(new MultiTransformation<>(bracket)));
        try {
            new MultiTransformation<String>(new ArrayList<>());
            fail();
        } catch (IllegalArgumentException e) {
            // no transformation given
        }
    }
}
