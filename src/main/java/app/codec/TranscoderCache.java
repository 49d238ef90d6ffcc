package app.codec;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import g1.g;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import o1.k_2;

import t0.i_2;
import t0.t_2;

/**
 * Thread safe cache of transcoders registered for data, resource, and
 * transcode class triples.
 */
public class TranscoderCache {

    /** Marker stored for triples that have no transcoder. */
    public static final t_2<?, ?, ?> EMPTY_TRANSCODER =
            new t_2(Object.class, Object.class, Object.class,
                    Collections.singletonList(new i_2(Object.class, Object.class, Object.class,
                            Collections.emptyList(), new g(), null)),
                    null);

    public final ArrayMap<k_2, t_2<?, ?, ?>> cache =
            new ArrayMap<>();
    public final AtomicReference<k_2> reusableKey =
            new AtomicReference<>();

    /**
     * Returns the cached transcoder for the requested triple.
     *
     * @param dataClass input data class
     * @param firstClass resource class decoded from the input
     * @param secondClass requested output class
     */
    @Nullable
    public <Data, TResource, Transcode> t_2<Data, TResource, Transcode> get(Class<Data> dataClass,
            Class<TResource> firstClass, Class<Transcode> secondClass) {
        k_2 key = obtainKey(dataClass, firstClass, secondClass);
        t_2<Data, TResource, Transcode> result;
        synchronized (cache) {
            @SuppressWarnings("unchecked")
            t_2<Data, TResource, Transcode> primary =
                    (t_2<Data, TResource, Transcode>) cache.get(key);
            result = primary;
        }
        reusableKey.set(key);
        return result;
    }

    public final k_2 obtainKey(Class<?> dataClass, Class<?> firstClass, Class<?> secondClass) {
        k_2 key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new k_2();
        }
        key.b(dataClass, firstClass, secondClass);
        return key;
    }

    /**
     * Caches a transcoder, or the explicit empty marker when no path exists.
     */
    public void put(Class<?> dataClass, Class<?> firstClass, Class<?> secondClass, @Nullable t_2<?, ?, ?> transcoder) {
        synchronized (cache) {
            cache.put(new k_2(dataClass, firstClass, secondClass),
                    transcoder == null ? EMPTY_TRANSCODER : transcoder);
        }
    }

    /**
     * Reports whether the cache recorded that no transcoder path is available.
     */
    public boolean isEmptyTranscoder(@Nullable t_2<?, ?, ?> transcoder) {
        return EMPTY_TRANSCODER.equals(transcoder);
    }
}
