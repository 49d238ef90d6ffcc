/*
 * Input stream wrapper that keeps a running total of bytes read and skipped, guarded by the
 * instance lock, so callers can ask how far into the stream they are.
 */
package com.bytedance.pangle.res.binary;

import java.io.InputStream;

public final class CountingInputStream extends ProxyInputStream {

    private long count;

    public CountingInputStream(final InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final synchronized void onRead(final int bytesRead) {
        if (bytesRead != -1) {
            this.count += bytesRead;
        }
    }

    @Override
    public final synchronized long skip(final long bytes) {
        final long skip = super.skip(bytes);
        // Adds the number the wrapped skip reports, which can be less than bytes.
        this.count += skip;
        return skip;
    }

    public final synchronized long getCount() {
        return this.count;
    }

    /**
     * Throws ArithmeticException instead of wrapping when the total exceeds Integer.MAX_VALUE.
     */
    public final int getCountAsInt() {
        final long count = getCount();
        if (count > 2147483647L) {
            throw new ArithmeticException(
                new StringBuilder()
                    .append(StringKeys.StringDecoder.decode("", "")).append(count)
                    .append(StringKeys.StringDecoder.decode("", ""))
                    .toString());
        }
        return (int) count;
    }
}
