package app.imagedecode;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import image.key.m_2;

import t0.v_2;

/**
 * Transformation that returns the given resource unchanged.
 */
public final class UnitTransformation<T> implements m_2<T> {
    public static final m_2<?> INSTANCE = new UnitTransformation<>();

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
    }

    @NonNull
    public static <T> UnitTransformation<T> getInstance() {
        return (UnitTransformation) INSTANCE;
    }

    @Override
    @NonNull
    public v_2<T> a(@NonNull Context context, @NonNull v_2<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
