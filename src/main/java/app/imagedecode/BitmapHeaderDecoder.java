package app.imagedecode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import b1.p_2;
import b1.q_2;
import b1.w_2;

import image.key.b_2;
import image.key.i_2;
import image.key.j_2;

import text.StringDecoder;

/**
 * Sets the allocator, target size and target color space of an {@link ImageDecoder}
 * from the requested size and the decode options.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class BitmapHeaderDecoder implements ImageDecoder.OnHeaderDecodedListener {
    public static final String TAG = StringDecoder.decode("", "");
    public final w_2 cache = w_2.d();
    public final b_2 decodeFormat;
    public final p_2 downsampler;
    public final boolean allowHardware;
    public final j_2 colorSpaceOption;
    public final int targetWidth;
    public final int targetHeight;

    public BitmapHeaderDecoder(int w, int h, @NonNull i_2 options) {
        this.targetWidth = w;
        this.targetHeight = h;
        this.decodeFormat = options.c(q_2.g_3);
        this.downsampler = options.c(p_2.h_3);
        this.allowHardware = options.c(q_2.k) != null && options.c(q_2.k).booleanValue();
        this.colorSpaceOption = options.c(q_2.h_3);
    }

    @Override
    public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
        boolean isHardwareConfigSafe = this.cache.g(this.targetWidth, this.targetHeight, this.allowHardware, false);
        if (isHardwareConfigSafe) {
            decoder.setAllocator(3);
        } else {
            decoder.setAllocator(1);
        }
        if (this.decodeFormat == b_2.b) {
            decoder.setMemorySizePolicy(0);
        }
        decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
            @Override
            public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
                return false;
            }
        });
        Size size = info.getSize();
        int targetWidth = this.targetWidth == Integer.MIN_VALUE ? size.getWidth() : this.targetWidth;
        int targetHeight = this.targetHeight == Integer.MIN_VALUE ? size.getHeight() : this.targetHeight;
        float densityMultiplier = this.downsampler.b(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        int targetWidth2 = Math.round(size.getWidth() * densityMultiplier);
        int targetHeight2 = Math.round(size.getHeight() * densityMultiplier);
        if (Log.isLoggable(TAG, 2)) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            sb.append(size.getWidth());
            sb.append(StringDecoder.decode("", ""));
            sb.append(size.getHeight());
            sb.append(StringDecoder.decode("", ""));
            sb.append(targetWidth2);
            sb.append(StringDecoder.decode("", ""));
            sb.append(targetHeight2);
            sb.append(StringDecoder.decode("", ""));
            sb.append(densityMultiplier);
            Log.v(TAG, sb.toString());
        }
        decoder.setTargetSize(targetWidth2, targetHeight2);
        j_2 requestedColorSpace = this.colorSpaceOption;
        if (requestedColorSpace != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                boolean isP3Eligible = (requestedColorSpace == j_2.b && info.getColorSpace() != null && info.getColorSpace().isWideGamut()) ? false | true : false;
                ColorSpace.Named namedColorSpace = isP3Eligible ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB;
                decoder.setTargetColorSpace(ColorSpace.get(namedColorSpace));
            } else if (Build.VERSION.SDK_INT >= 26) {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
