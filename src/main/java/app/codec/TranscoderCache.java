package app.codec;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

/**
 * Thread safe cache of transcoders registered for data, resource, and
 * transcode class triples.
 */
public class TranscoderCache {

    /** Marker stored for triples that have no transcoder. */
    public static final LoadPath<?, ?, ?> EMPTY_TRANSCODER =
            new LoadPath(Object.class, Object.class, Object.class,
                    Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
                            Collections.emptyList(), new UnitTranscoder(), null)),
                    null);

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache =
            new ArrayMap<>();
    public final AtomicReference<MultiClassKey> reusableKey =
            new AtomicReference<>();

    /**
     * Returns the cached transcoder for the requested triple.
     *
     * @param dataClass input data class
     * @param firstClass resource class decoded from the input
     * @param secondClass requested output class
     */
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass,
            Class<TResource> firstClass, Class<Transcode> secondClass) {
        MultiClassKey key = obtainKey(dataClass, firstClass, secondClass);
        LoadPath<Data, TResource, Transcode> result;
        synchronized (cache) {
            @SuppressWarnings("unchecked")
            LoadPath<Data, TResource, Transcode> primary =
                    (LoadPath<Data, TResource, Transcode>) cache.get(key);
            result = primary;
        }
        reusableKey.set(key);
        return result;
    }

    public final MultiClassKey obtainKey(Class<?> dataClass, Class<?> firstClass, Class<?> secondClass) {
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, firstClass, secondClass);
        return key;
    }

    /**
     * Caches a transcoder, or the explicit empty marker when no path exists.
     */
    public void put(Class<?> dataClass, Class<?> firstClass, Class<?> secondClass, @Nullable LoadPath<?, ?, ?> transcoder) {
        synchronized (cache) {
            cache.put(new MultiClassKey(dataClass, firstClass, secondClass),
                    transcoder == null ? EMPTY_TRANSCODER : transcoder);
        }
    }

    /**
     * Reports whether the cache recorded that no transcoder path is available.
     */
    public boolean isEmptyTranscoder(@Nullable LoadPath<?, ?, ?> transcoder) {
        return EMPTY_TRANSCODER.equals(transcoder);
    }
}
