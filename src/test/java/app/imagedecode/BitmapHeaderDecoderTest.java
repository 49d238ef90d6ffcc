/*
 * Checks that a BitmapHeaderDecoder, used as ImageDecoder's header listener, chooses the decoded
 * size from the requested target size and Glide's downsample strategy. Each case decodes a blank
 * 200×100 PNG built in memory with ImageIO, running under Robolectric.
 */
package app.imagedecode;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapHeaderDecoderTest {

    /**
     * Encodes a blank RGB image of the given size as PNG bytes, so the decoder reads a real header
     * without needing a resource file.
     */
    private static ByteBuffer png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return ByteBuffer.wrap(out.toByteArray());
    }

    /**
     * Always decodes the same 200×100 PNG. Here w and h are the target size handed to the decoder,
     * not the image size.
     */
    private static Bitmap decode(int w, int h, Options options) throws Exception {
        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(png(200, 100)), new BitmapHeaderDecoder(w, h, options));
    }

    @Test
    public void targetSizeFollowsTheDownsampleStrategy() throws Exception {
        // FIT_CENTER into 50×50 keeps the 2:1 ratio. The scale is min(50/200, 50/100) = 0.25, so
        // 200×100 becomes 50×25.
        Bitmap fit = decode(50, 50, new Options().set(DownsampleStrategy.OPTION, DownsampleStrategy.FIT_CENTER));
        assertEquals(50, fit.getWidth());
        assertEquals(25, fit.getHeight());
        // With Integer.MIN_VALUE for both target sides and no strategy option set, the image keeps
        // its source size of 200×100.
        Bitmap original = decode(Integer.MIN_VALUE, Integer.MIN_VALUE, new Options());
        assertEquals(200, original.getWidth());
        assertEquals(100, original.getHeight());
    }
}
