/*
 * Thin static wrappers around Glide that start an image load into an ImageView, tied to the given
 * context's lifecycle.
 */
package app.ui.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    public static void loadImage(Context context, Object source, ImageView imageView) {
        Glide.with(context).load(source).centerCrop().into(imageView);
    }

    /**
     * centerCrop is applied first and the caller's options afterwards, so the options passed in
     * are layered on top of it.
     */
    public static void loadImageWithTransform(Context context, Object source, RequestOptions imageOptions, ImageView imageView) {
        Glide.with(context).load(source).centerCrop().apply(imageOptions).into(imageView);
    }

    /**
     * Decodes the source as a Bitmap and skips centerCrop, so the ImageView's own scaleType
     * decides how the image fits.
     */
    public static void loadImageAsBitmap(Context context, Object source, ImageView imageView) {
        Glide.with(context).asBitmap().load(source).into(imageView);
    }
}
