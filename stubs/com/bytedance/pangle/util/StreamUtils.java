// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): its stream helpers.
package com.bytedance.pangle.util;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class StreamUtils {
    private StreamUtils() {
    }

    /** Copies the stream to the end and closes both. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static void copyFile(String from, String to) throws IOException {
        copy(new FileInputStream(from), new FileOutputStream(to));
    }

    /** Copies the bytes [start, end) of source to the current position of target. */
    public static void copyRange(RandomAccessFile source, RandomAccessFile target, long start, long end, String name)
            throws IOException {
        source.seek(start);
        byte[] buffer = new byte[8192];
        long left = end - start;
        while (left > 0) {
            int n = source.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (n < 0) {
                throw new IOException("unexpected end of data in " + name);
            }
            target.write(buffer, 0, n);
            left -= n;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        CloseUtils.closeQuietly(closeable);
    }
}
