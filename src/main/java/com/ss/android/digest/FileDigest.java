/*
 * Computes a fingerprint of a file or SeekableSource and checks a file against an expected
 * fingerprint. digestSource hashes either the whole source or a sample made of the first block,
 * evenly spaced middle blocks and the last block. Sampled results carry a header, built by
 * buildHeader, that records the piece count and block size. checkFileWithSource parses the
 * expected string's header with parseHeader, rehashes with the same sampling, and maps each
 * outcome to an integer code. digestSource closes the source after hashing it, so a source serves
 * one digest.
 */
package com.ss.android.digest;

import androidx.appcompat.app.e_2;
import androidx.appcompat.view.a_2;

import e.MessageBuilder;

import StringKeys.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

public class FileDigest {
    /**
     * Lowercase nibble table used by toHexString.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Fields parsed from a digest header; when the version is above 1, only version is filled in.
     */
    public static class DigestInfo {
        private int hashType;
        private long blockSize;
        private int pieceCount;
        private String hash;
        private int version;

        private DigestInfo() {
        }
    }

    /**
     * The RandomAccessSource opened here is closed by digestSource's finally block.
     */
    private static String digestFile(File file, int pieceCount, long blockSize) throws Exception {
        return digestSource(new RandomAccessSource(file), pieceCount, blockSize);
    }

    /**
     * The defaults are 9 blocks of 8192 bytes. A 1,000,000-byte file is sampled because 73,728
     * bytes is under 80% of it, while a 50,000-byte file exceeds that limit and is hashed whole.
     */
    public static String getFileDigest(File file) {
        return computeFileDigest(file, 9, 8192L);
    }

    // Inverse of encodeHexSize
    private static long decodeHexSize(String hex) throws RuntimeException {
        try {
            // Example: "af" is 175, 175 - 31 = 144, and 144 >> 4 = 9. Any parse failure becomes a
            // RuntimeException.
            return (Long.parseLong(hex, 16) - 31) >> 4;
        } catch (Throwable ignored) {
            throw new RuntimeException(a_2.a("", "",
                    new StringBuilder(), hex));
        }
    }

    /**
     * Returns an empty string for a null or missing file and for any failure, after printing the
     * stack trace.
     */
    public static String computeFileDigest(File file, int pieceCount, long blockSize) {
        try {
            if (file == null || !file.exists()) {
                return "";
            }
            return digestFile(file, pieceCount, blockSize);
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the same result codes as checkFileWithSource but reads the file directly.
     */
    public static int checkFile(String expected, File file) {
        return checkFileWithSource(expected, file, null);
    }

    /**
     * Result codes are 0 match, 1 mismatch, 2 empty expected string, 3 header version above 1, 4
     * header that fails to parse, 5 missing file or empty source, 6 digest could not be computed,
     * and 99 unexpected error.
     */
    public static int checkFileWithSource(String expected, File file, SeekableSource seekableSource) {
        if (expected == null || expected.length() == 0) {
            return 2;
        }
        try {
            if (seekableSource != null) {
                // An empty source is closed here because digestSource, which would close it, is
                // never reached.
                if (seekableSource.length() <= 0) {
                    try {
                        seekableSource.close();
                    } catch (Throwable ignored) {
                    }
                    return 5;
                }
            } else if (file == null || !file.exists()) {
                return 5;
            }
        } catch (Throwable ignored) {
            return 99;
        }
        // These -1 values are kept when expected has no header, which makes digestSource hash the
        // whole source.
        int pieceCount = -1;
        long blockSize = -1;
        DigestInfo digestInfo;
        try {
            digestInfo = parseHeader(expected);
        } catch (Throwable ignored) {
            return 4;
        }
        try {
            if (digestInfo != null) {
                if (digestInfo.version > 1) {
                    return 3;
                }
                pieceCount = digestInfo.pieceCount;
                blockSize = digestInfo.blockSize;
            }
            String digest;
            try {
                if (seekableSource != null) {
                    digest = digestSource(seekableSource, pieceCount, blockSize);
                } else {
                    digest = digestFile(file, pieceCount, blockSize);
                }
            } catch (Throwable th) {
                th.printStackTrace();
                digest = null;
            }
            if (digest == null || digest.length() == 0) {
                return 6;
            }
            // With no header, or with version 1 and hash type 1, the full strings are compared.
            // Otherwise the recomputed digest is parsed, and its piece count, block size and hash
            // part must each equal the expected ones.
            if (!(digestInfo == null || (digestInfo.version == 1 && digestInfo.hashType == 1))) {
                if (digestInfo.hash != null) {
                    DigestInfo actualInfo = null;
                    try {
                        actualInfo = parseHeader(digest);
                    } catch (Throwable ignored) {
                    }
                    // A recomputed digest without the header prefix parses to null and counts as a
                    // mismatch.
                    if (actualInfo == null || digestInfo.pieceCount != actualInfo.pieceCount || digestInfo.blockSize != actualInfo.blockSize || !digestInfo.hash.equals(actualInfo.hash)) {
                        return 1;
                    }
                    return 0;
                }
                return 1;
            } else if (digest.equals(expected)) {
                return 0;
            } else {
                return 1;
            }
        } catch (Throwable ignored) {
            return 99;
        }
    }

    // Hashes the first block, evenly spaced middle blocks and the last block;
    // falls back to the whole source when the pieces would cover most of it.
    private static String digestSource(SeekableSource seekableSource, int pieceCount, long blockSize) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode("", ""));
        if (messageDigest == null) {
            return "";
        }
        try {
            long length = seekableSource.length();
            // Falls back to the whole source when either setting is not positive or the sampled
            // bytes exceed 80% of the length; this also covers the -1 values passed by
            // checkFileWithSource.
            if (pieceCount <= 0 || blockSize <= 0 || ((long) pieceCount) * blockSize > (length * 8) / 10) {
                blockSize = length;
                pieceCount = 1;
            }
            byte[] buffer = new byte[8192];
            long offset = 0;
            updateDigest(seekableSource, messageDigest, buffer, 0, blockSize);
            if (pieceCount > 2) {
                // The gaps between blocks are equal. With length 1,000,000, 9 pieces and 8192-byte
                // blocks, (1,000,000 - 73,728) / 8 + 8192 = 123,976, so the seven middle blocks
                // start at 123,976, 247,952 and so on up to 867,832, and the last block starts at
                // 991,808. Integer division drops any remainder.
                long step = ((length - (blockSize * ((long) pieceCount))) / ((long) (pieceCount - 1))) + blockSize;
                for (int piece = 1; piece < pieceCount - 1; piece++) {
                    offset += step;
                    updateDigest(seekableSource, messageDigest, buffer, offset, blockSize);
                }
            }
            if (pieceCount > 1) {
                // With exactly two pieces the loop above is skipped, so only the first and last
                // blocks are hashed.
                updateDigest(seekableSource, messageDigest, buffer, length - blockSize, blockSize);
            }
            String hexString = toHexString(messageDigest.digest());
            // Whole-source digests are returned as bare hex; sampled ones are the header, a
            // separator and the hex.
            if (pieceCount == 1 && blockSize == length) {
                return hexString;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(buildHeader(pieceCount, blockSize));
            sb.append(StringDecoder.decode("", ""));
            sb.append(hexString);
            return sb.toString();
        } finally {
            try {
                seekableSource.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Seeks to position and feeds exactly count bytes in chunks of at most the buffer length. A
     * read that returns 0 or less before count is reached, as at end of file, throws IOException.
     */
    private static void updateDigest(SeekableSource seekableSource, MessageDigest messageDigest, byte[] buffer, long position, long count) throws IOException {
        seekableSource.seek(position, count);
        int read;
        for (long total = 0; total < count; total += (long) read) {
            read = seekableSource.read(buffer, 0, (int) Math.min(count - total, (long) buffer.length));
            if (read <= 0) {
                throw new IOException(MessageBuilder.build("", "",
                        new StringBuilder()
                                .append(StringDecoder.decode("", "")).append(read)
                                .append(StringDecoder.decode("", "")).append(total), count));
            }
            messageDigest.update(buffer, 0, read);
        }
    }

    /**
     * Writes two characters per byte, high nibble first, so byte 0xA7 becomes "a7" and the result
     * is twice the byte count in length.
     */
    private static String toHexString(byte[] bytes) {
        if (bytes != null) {
            int length = bytes.length * 2;
            char[] chars = new char[length];
            int index = 0;
            int charIndex = 0;
            while (index < bytes.length) {
                int value = bytes[index + 0] & 255;
                int next = charIndex + 1;
                char[] digits = HEX_DIGITS;
                chars[charIndex] = digits[value >> 4];
                charIndex = next + 1;
                chars[next] = digits[value & 15];
                index++;
            }
            return new String(chars, 0, length);
        }
        throw new NullPointerException(StringDecoder.decode("", ""));
    }

    private static String encodeHexSize(long value) {
        // Example: 8192 << 4 = 131,072, plus 31 gives 131,103, written as "2001f".
        return Long.toHexString((value << 4) + 31);
    }

    /**
     * The layout written here is what parseHeader splits back into piece count and block size.
     */
    private static String buildHeader(int pieceCount, long blockSize) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        e_2.a(sb, encodeHexSize((long) pieceCount), "", "");
        sb.append(encodeHexSize(blockSize));
        return sb.toString();
    }

    /**
     * Returns null when the prefix is missing. Header field 1 is the version, field 2 the hash
     * type and field 3 the two encoded sizes, and the second part of the split is the hash.
     * Missing fields or bad numbers throw, which checkFileWithSource reports as 4.
     */
    private static DigestInfo parseHeader(String digest) throws Exception {
        if (!digest.startsWith(StringDecoder.decode("", ""))) {
            return null;
        }
        String[] parts = digest.split(StringDecoder.decode("", ""));
        String[] headerFields = parts[0].split(StringDecoder.decode("", ""));
        DigestInfo digestInfo = new DigestInfo();
        digestInfo.version = Integer.parseInt(headerFields[1]);
        if (digestInfo.version > 1) {
            return digestInfo;
        }
        digestInfo.hashType = Integer.parseInt(headerFields[2]);
        String[] sizeFields = headerFields[3].split(StringDecoder.decode("", ""));
        digestInfo.pieceCount = (int) decodeHexSize(sizeFields[0]);
        digestInfo.blockSize = decodeHexSize(sizeFields[1]);
        digestInfo.hash = parts[1];
        return digestInfo;
    }
}
