package app.codec;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * Ordered registry that maps data and resource classes to bucketed
 * converters.
 */
public class ConverterRegistry {

    public final List<String> bucketOrder = new ArrayList<>();
    public final Map<String, List<ConverterEntry<?, ?>>> buckets = new HashMap<>();

    /**
     * Adds a converter to a named bucket.
     *
     * @param bucket bucket receiving the converter
     * @param converter converter to register
     * @param dataClass input data class
     * @param resourceClass resource class produced by the converter
     */
    public synchronized <T, R> void add2(@NonNull String bucket, @NonNull ResourceDecoder<T, R> converter,
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        bucket(bucket).add(new ConverterEntry<>(dataClass, resourceClass, converter));
    }

    /**
     * Returns compatible converters in bucket registration order.
     *
     * @param dataClass requested input data class
     * @param resourceClass requested resource class
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<ResourceDecoder<T, R>> getConverters(@NonNull Class<T> dataClass,
            @NonNull Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<ConverterEntry<?, ?>> converters = buckets.get(bucket);
            if (converters == null) {
                continue;
            }

            for (ConverterEntry<?, ?> entry : converters) {
                if (entry.matches(dataClass, resourceClass)) {
                    result.add((ResourceDecoder<T, R>) entry.converter);
                }
            }
        }
        return result;
    }

    @NonNull
    public final synchronized List<ConverterEntry<?, ?>> bucket(@NonNull String bucket) {
        if (!bucketOrder.contains(bucket)) {
            bucketOrder.add(bucket);
        }
        List<ConverterEntry<?, ?>> entries = buckets.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            buckets.put(bucket, entries);
        }
        return entries;
    }

    /**
     * Returns every resource class registered for the requested data class.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> getRegisteredClasses(@NonNull Class<T> dataClass,
            @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<ConverterEntry<?, ?>> entries = buckets.get(bucket);
            if (entries == null) {
                continue;
            }

            for (ConverterEntry<?, ?> entry : entries) {
                if (entry.matches(dataClass, resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }

    /**
     * Adds a converter before existing converters in the named bucket.
     */
    public synchronized <T, R> void addFirst(@NonNull String bucket, @NonNull ResourceDecoder<T, R> converter,
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        bucket(bucket).add(0, new ConverterEntry<>(dataClass, resourceClass, converter));
    }

    /**
     * Replaces the bucket order and keeps omitted buckets after the
     * requested order.
     */
    public synchronized void setBucketOrder(@NonNull List<String> bucketOrder) {
        List<String> previous = new ArrayList<>(this.bucketOrder);
        this.bucketOrder.clear();

        for (String bucket : bucketOrder) {
            this.bucketOrder.add(bucket);
        }

        for (String bucket : previous) {
            if (!bucketOrder.contains(bucket)) {
                this.bucketOrder.add(bucket);
            }
        }
    }

    public static class ConverterEntry<T, R> {

        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> converter;

        public ConverterEntry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass,
                ResourceDecoder<T, R> converter) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.converter = converter;
        }

        public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
