/*
 * Adapts a RandomAccessFile to SeekableSource so FileDigest can hash a file by seeking and reading
 * it in chunks.
 */
package com.ss.android.digest;

import StringKeys.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessSource implements SeekableSource {
    private final RandomAccessFile file;

    public RandomAccessSource(File file) throws FileNotFoundException {
        this.file = new RandomAccessFile(file, StringDecoder.decode("", ""));
    }

    @Override
    public long length() throws IOException {
        return this.file.length();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return this.file.read(buffer, offset, count);
    }

    @Override
    public void seek(long position, long count) throws IOException {
        // Only the position is used and the count argument is ignored, so reads simply continue
        // from this point.
        this.file.seek(position);
    }

    @Override
    public void close() throws IOException {
        // Releases the file handle; FileDigest calls this after each digest.
        this.file.close();
    }
}
