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

    @Override // com.ss.android.digest.SeekableSource
    public long length() throws IOException {
        return this.file.length();
    }

    @Override // com.ss.android.digest.SeekableSource
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return this.file.read(buffer, offset, count);
    }

    @Override // com.ss.android.digest.SeekableSource
    public void seek(long position, long count) throws IOException {
        this.file.seek(position);
    }

    @Override // com.ss.android.digest.SeekableSource
    public void close() throws IOException {
        this.file.close();
    }
}
