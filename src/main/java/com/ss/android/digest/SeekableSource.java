package com.ss.android.digest;

import java.io.IOException;

/** Bytes that can be read from any position, as FileDigest hashes them piece by piece. */
public interface SeekableSource {
    long length() throws IOException;

    int read(byte[] buffer, int offset, int count) throws IOException;

    void seek(long position, long count) throws IOException;

    void close() throws IOException;
}
