/*
 * Writes downloaded bytes to a local file through a BufferedOutputStream that sits on the same
 * file descriptor as a RandomAccessFile, so seek and setLength on the file affect where buffered
 * writes land. Writes collect in the buffer. flushBuffer pushes them to the descriptor, syncFile
 * forces the descriptor to storage, and flushAndSync does both in that order so no buffered bytes
 * miss the sync.
 */
package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import strings.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedFileWriter implements Closeable {
    private BufferedOutputStream output;
    private FileDescriptor fileDescriptor;
    private RandomAccessFile file;

    public BufferedFileWriter(File file, int bufferSize) throws BaseException {
        try {
            this.file = new RandomAccessFile(file, StringDecoder.decode("", ""));
            this.fileDescriptor = this.file.getFD();
            // A positive size is clamped to the range 8192 to 131072, so 4096 becomes 8192 and
            // 200000 becomes 131072. Zero or a negative size keeps BufferedOutputStream's default
            // size.
            if (bufferSize > 0) {
                if (bufferSize < 8192) {
                    bufferSize = 8192;
                } else if (bufferSize > 131072) {
                    bufferSize = 131072;
                }
                this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()), bufferSize);
            } else {
                this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
            }
        } catch (IOException e) {
            throw new BaseException(1039, e);
        }
    }

    public void setLength(long length) throws IOException {
        this.file.setLength(length);
    }

    /**
     * Bytes still in the buffer are written at the descriptor's position only when flushed, so
     * flush before seeking or they land at the new position.
     */
    public void seek(long position) throws IOException {
        this.file.seek(position);
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        this.output.write(buffer, offset, length);
    }

    public void flushAndSync() throws IOException {
        if (this.output != null) {
            this.output.flush();
        }
        if (this.fileDescriptor != null) {
            this.fileDescriptor.sync();
        }
    }

    public void flushBuffer() throws IOException {
        if (this.output != null) {
            this.output.flush();
        }
    }

    public void syncFile() throws IOException {
        if (this.fileDescriptor != null) {
            this.fileDescriptor.sync();
        }
    }

    @Override
    public void close() throws IOException {
        // Closing the BufferedOutputStream flushes its buffer, so it is listed ahead of the
        // RandomAccessFile that owns the shared descriptor.
        DownloadUtils.closeQuietly(new Closeable[]{this.output, this.file});
    }
}
