/*
 * Resizes images with Java2D and encodes them to bytes with ImageIO. encodeImage draws an
 * ImageIcon into a BufferedImage whose pixel type depends on pixelFormat. It shrinks the requested
 * box to keep the icon's aspect ratio, scales with scaleImage using nearest-neighbour
 * interpolation, and writes the result in a format chosen from pixelFormat. scaleImage either
 * scales in one pass or, for higher quality, halves the size repeatedly toward the target.
 */
package app.util2;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import strings.StringDecoder;

public class ImageUtils {


    public static BufferedImage scaleImage(BufferedImage bufferedImage, int width, int height, Object interpolation, boolean higherQuality) {
        // Types 1 and 2 are TYPE_INT_RGB and TYPE_INT_ARGB, and transparency 1 is
        // Transparency.OPAQUE, so any non-opaque source keeps an alpha channel.
        int imageType = 1;
        if (bufferedImage.getTransparency() != 1) {
            imageType = 2;
        }
        BufferedImage ret = bufferedImage;
        // With higherQuality and a larger source, scaling starts from the source size and halves
        // each pass, clamped at the target: a width of 800 to 150 goes 400, 200, 150. Otherwise a
        // single pass draws straight at the target size.
        int w = higherQuality && bufferedImage.getWidth() > width ? bufferedImage.getWidth() : width;
        int h = higherQuality && bufferedImage.getHeight() > height ? bufferedImage.getHeight() : height;
        do {
            if (higherQuality && w > width) {
                w /= 2;
                if (w < width) {
                    w = width;
                }
            }
            if (higherQuality && h > height) {
                h /= 2;
                if (h < height) {
                    h = height;
                }
            }
            BufferedImage scratch = new BufferedImage(w, h, imageType);
            Graphics2D g = scratch.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);
            g.drawImage(ret, 0, 0, w, h, null);
            g.dispose();
            ret = scratch;
        } while (w != width || h != height);
        return ret;
    }


    public static byte[] encodeImage(ImageIcon icon, String pixelFormat, int maxWidth, int maxHeight) throws IOException {
        // The smaller ratio decides the fit and the other limit is recomputed from it. A 400x200
        // icon with limits 100x100 gives ratios 0.25 and 0.5, so the result is 100x50. Limits
        // larger than the icon enlarge it.
        double widthRatio = maxWidth != icon.getIconWidth() ? ((double) maxWidth) / icon.getIconWidth() : 1.0d;
        double heightRatio = maxHeight != icon.getIconHeight() ? ((double) maxHeight) / icon.getIconHeight() : 1.0d;
        if (widthRatio < heightRatio) {
            maxHeight = (int) (icon.getIconHeight() * widthRatio);
        } else {
            maxWidth = (int) (icon.getIconWidth() * heightRatio);
        }
        BufferedImage src = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
                StringDecoder.decode("", "").equals(pixelFormat) ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = src.createGraphics();
        g2d.drawImage(icon.getImage(), 0, 0, icon.getIconWidth(), icon.getIconHeight(), null);
        g2d.dispose();
        BufferedImage dest = scaleImage(src, maxWidth, maxHeight,
                RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR, false);
        // Any pixelFormat matching none of the constants yields an empty format name.
        // ImageIO.write then returns false without writing, and the returned array is empty.
        String formatName = StringDecoder.decode("", "").equals(pixelFormat) ? StringDecoder.decode("", "") : (StringDecoder.decode("", "").equals(pixelFormat) || StringDecoder.decode("", "").equals(pixelFormat)) ? StringDecoder.decode("", "") : "";
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
        ImageIO.write(dest, formatName, buffer);
        return buffer.toByteArray();
    }
}
