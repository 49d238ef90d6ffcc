package app.imagedecode;

import androidx.annotation.NonNull;

import o1.l_2;

import t0.v_2;

/**
 * Resource that wraps a single value; its size is 1 and recycling does nothing.
 */
public class SimpleResource<T> implements v_2<T> {
    public final T value;

    public SimpleResource(@NonNull T value) {
        this.value = l_2.d(value);
    }

    @Override
    @NonNull
    public Class<T> a() {
        return (Class<T>) this.value.getClass();
    }

    @Override
    @NonNull
    public final T get() {
        return this.value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
