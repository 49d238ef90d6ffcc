/*
 * Checks its arguments, then reads an exact number of bytes from a stream into a buffer, failing
 * with EOFException if the stream ends first.
 */
package com.bytedance.pangle.res.binary;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class StreamUtils {

    public static void readFully(final InputStream inputStream,
                                 final byte[] buffer, final int offset, final int length) throws IOException {
        checkNotNull(inputStream);
        checkNotNull(buffer);
        if (length < 0) {
            throw new IndexOutOfBoundsException(String.format(
                StringKeys.StringDecoder.decode("", ""), length));
        }
        final int end = offset + length;
        final int bufferLength = buffer.length;
        // end < offset catches int overflow of offset + length. For example, offset 4 and length
        // 10 on a 12-byte buffer give end 14, which throws.
        if (offset < 0 || end < offset || end > bufferLength) {
            throw new IndexOutOfBoundsException("" + offset + end + bufferLength);
        }
        int total;
        int read;
        // read may return fewer bytes than asked, so this loops; a length of 0 performs no reads.
        for (total = 0; total < length; total += read) {
            read = inputStream.read(buffer, offset + total, length - total);
            if (read == -1) {
                break;
            }
        }
        // Reached only when read returned -1 before length bytes arrived.
        if (total != length) {
            throw new EOFException(
                new StringBuilder()
                    .append(StringKeys.StringDecoder.decode("", ""))
                    .append(total)
                    .append(StringKeys.StringDecoder.decode("", ""))
                    .append(length)
                    .append(StringKeys.StringDecoder.decode("", ""))
                    .toString());
        }
    }

    /**
     * Throws NullPointerException on null and otherwise returns value.
     */
    private static <T> T checkNotNull(final T value) {
        return Objects.requireNonNull(value);
    }
}
