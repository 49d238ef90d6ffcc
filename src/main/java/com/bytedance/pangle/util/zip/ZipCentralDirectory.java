/*
 * Finds a zip archive's end-of-central-directory record. It reads the file's tail into a
 * little-endian buffer and scans backward for the record signature whose comment-length field
 * equals the number of bytes after the fixed 22-byte record. It also provides helpers for checking
 * byte order, reading unsigned ints and closing a ZipFile without throwing.
 */
package com.bytedance.pangle.util.zip;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

import stringkeys.StringDecoder;

public final class ZipCentralDirectory {
    /**
     * Returns a little-endian slice that starts at the record, together with the record's absolute
     * file offset. It returns null when the file is shorter than 22 bytes or no matching record
     * exists within maxCommentLength bytes of the end.
     */
    public static Pair<ByteBuffer, Long> findEocdAndOffset(RandomAccessFile randomAccessFile, int maxCommentLength) throws IOException {
        if (maxCommentLength < 0 || maxCommentLength > 65535) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + maxCommentLength);
        }
        long length = randomAccessFile.length();
        if (length < 22) {
            return null;
        }
        // Reads at most maxCommentLength + 22 bytes, but never more than the file; for example, a
        // 100-byte file with maximum 65535 gives a 100-byte buffer with bufferStart 0.
        ByteBuffer buffer = ByteBuffer.allocate(((int) Math.min((long) maxCommentLength, length - 22)) + 22);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long bufferStart = length - ((long) buffer.capacity());
        randomAccessFile.seek(bufferStart);
        randomAccessFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        int endRecordOffset = findEndRecordOffset(buffer);
        if (endRecordOffset == -1) {
            return null;
        }
        ((Buffer) buffer).position(endRecordOffset);
        ByteBuffer slice = buffer.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(slice, Long.valueOf(bufferStart + ((long) endRecordOffset)));
    }

    private static int findEndRecordOffset(ByteBuffer byteBuffer) {
        checkByteOrder(byteBuffer);
        int capacity = byteBuffer.capacity();
        if (capacity < 22) {
            return -1;
        }
        int maxOffset = capacity - 22;
        int min = Math.min(maxOffset, 65535);
        int commentLength = 0;
        // A comment length of 0 is tried first, so a record that ends exactly at the file's end
        // wins; a signature is accepted only when its stored comment length matches the bytes that
        // really follow it.
        while (commentLength <= min) {
            int offset = maxOffset - commentLength;
            if (byteBuffer.getInt(offset) != 101010256 || (((int) byteBuffer.getShort(offset + 20)) & 65535) != commentLength) {
                commentLength++;
            } else {
                return offset;
            }
        }
        return -1;
    }

    public static void checkByteOrder(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
    }

    public static long readUnsignedInt(ByteBuffer byteBuffer, int offset) {
        // The mask keeps the 32-bit field unsigned, so values of 2^31 and above stay positive.
        return ((long) byteBuffer.getInt(offset)) & 4294967295L;
    }

    public static void closeQuietly(ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        } catch (Throwable ignored) {
        }
    }
}
