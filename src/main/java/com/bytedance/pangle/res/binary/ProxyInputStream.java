/*
 * Passes each single-byte and array read through to the wrapped stream and reports its outcome to
 * onRead before returning it; skip is passed through without being reported.
 */
package com.bytedance.pangle.res.binary;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** A stream that tells its subclass how many bytes each read gave (-1 at the end). */
public abstract class ProxyInputStream extends FilterInputStream {

    protected ProxyInputStream(InputStream in) {
        super(in);
    }

    public abstract void onRead(int bytesRead);

    @Override
    public int read() throws IOException {
        int b = in.read();
        // A single-byte read reports a count of 1, not the byte's value, which could itself be 0.
        onRead(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = in.read(buffer, offset, length);
        onRead(n);
        return n;
    }

    @Override
    public long skip(long n) {
        try {
            return in.skip(n);
        } catch (IOException e) {
            // The override drops IOException from skip's signature, so a failing skip surfaces as
            // UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }
}
