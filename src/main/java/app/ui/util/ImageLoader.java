package app.ui.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import image.ImageOptions;

public class ImageLoader {
    public static void loadImage(Context context, Object obj, ImageView imageView) {
        ((RequestBuilder) Glide.with(context).load(obj).s()).into(imageView);
    }

    public static void loadImageWithTransform(Context context, Object obj, ImageOptions imageOptions, ImageView imageView) {
        ((RequestBuilder) Glide.with(context).load(obj).s()).c(imageOptions).into(imageView);
    }

    public static void loadImageAsBitmap(Context context, Object obj, ImageView imageView) {
        Glide.with(context).x().load(obj).into(imageView);
    }
}
