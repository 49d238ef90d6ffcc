package app.imagedecode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import text.StringDecoder;

/**
 * Sets the allocator, target size and target color space of an {@link ImageDecoder}
 * from the requested size and the decode options.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class BitmapHeaderDecoder implements ImageDecoder.OnHeaderDecodedListener {
    public static final String TAG = StringDecoder.decode("", "");
    public final HardwareConfigState cache = HardwareConfigState.getInstance();
    public final DecodeFormat decodeFormat;
    public final DownsampleStrategy downsampler;
    public final boolean allowHardware;
    public final PreferredColorSpace colorSpaceOption;
    public final int targetWidth;
    public final int targetHeight;

    public BitmapHeaderDecoder(int w, int h, @NonNull Options options) {
        this.targetWidth = w;
        this.targetHeight = h;
        this.decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        this.downsampler = options.get(DownsampleStrategy.OPTION);
        this.allowHardware = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG).booleanValue();
        this.colorSpaceOption = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
        boolean isHardwareConfigSafe = this.cache.isHardwareConfigAllowed(this.targetWidth, this.targetHeight, this.allowHardware, false);
        if (isHardwareConfigSafe) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        if (this.decodeFormat == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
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
        float densityMultiplier = this.downsampler.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        int resizeWidth = Math.round(size.getWidth() * densityMultiplier);
        int resizeHeight = Math.round(size.getHeight() * densityMultiplier);
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            sb.append(size.getWidth());
            sb.append(StringDecoder.decode("", ""));
            sb.append(size.getHeight());
            sb.append(StringDecoder.decode("", ""));
            sb.append(resizeWidth);
            sb.append(StringDecoder.decode("", ""));
            sb.append(resizeHeight);
            sb.append(StringDecoder.decode("", ""));
            sb.append(densityMultiplier);
            Log.v(TAG, sb.toString());
        }
        decoder.setTargetSize(resizeWidth, resizeHeight);
        PreferredColorSpace requestedColorSpace = this.colorSpaceOption;
        if (requestedColorSpace != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                boolean isP3Eligible = (requestedColorSpace == PreferredColorSpace.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut()) ? false | true : false;
                ColorSpace.Named namedColorSpace = isP3Eligible ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB;
                decoder.setTargetColorSpace(ColorSpace.get(namedColorSpace));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
