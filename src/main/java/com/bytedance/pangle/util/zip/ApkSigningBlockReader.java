/*
 * Locates the block stored between a ZIP's entry data and its central directory, checks its
 * framing, and walks its length-prefixed ID-value pairs for either of two fixed IDs.
 * readSigningBlock calls openSigningBlock, which finds the end-of-central-directory record,
 * rejects ZIP64 archives and reads the block; slicePrefix then exposes only the pair region. The
 * result is a three-element array: a hash of the whole block, the matched scheme's name and an
 * error description. The name lives in a static field shared by all calls.
 */
package com.bytedance.pangle.util.zip;

import android.util.Pair;

import com.bytedance.pangle.util.HashUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import strings.StringKeys;

public final class ApkSigningBlockReader {
    private static String schemeName = "";

    public static String[] readSigningBlock(File sourceApkFile) {
        String checkSum = "", errDescript = "";
        try {
            ByteBuffer signingBlock = openSigningBlock(sourceApkFile);
            if (signingBlock.order() != ByteOrder.LITTLE_ENDIAN) {
                throw new IllegalArgumentException(StringKeys.decode("", ""));
            }
            // The block is an 8-byte size, then the pairs, then a 24-byte footer, so slicing from
            // 8 to capacity - 24 leaves only the pairs. Example: a footer size of 1000 gives a
            // 1008-byte buffer and a 976-byte pair region.
            ByteBuffer signatureSchemeBlock = slicePrefix(signingBlock, signingBlock.capacity() - 24);
            boolean v2SchemeBlockFound = false;
            int schemesIterated = 0;
            while (signatureSchemeBlock.hasRemaining()) {
                schemesIterated++;
                if (signatureSchemeBlock.remaining() < 8) {
                    throw new Exception(StringKeys.decode("", "").concat(String.valueOf(schemesIterated)));
                }
                // Each pair is an 8-byte length followed by that many bytes: a 4-byte ID, then the
                // value. A length below 4 cannot hold the ID, and one above Integer.MAX_VALUE
                // cannot be cast to int.
                long nextSchemeBlockSize = signatureSchemeBlock.getLong();
                if (nextSchemeBlockSize < 4 || nextSchemeBlockSize > Integer.MAX_VALUE) {
                    throw new Exception(StringKeys.decode("", "") + schemesIterated + StringKeys.decode("", "") + nextSchemeBlockSize);
                }
                int nextSchemeId;
                int sizeInt = (int) nextSchemeBlockSize;
                // Computed right after the length is read, so this is where the next pair starts.
                // Example: a length of 12 read at position 0 leaves position at 8 and gives 20.
                int position = signatureSchemeBlock.position() + sizeInt;
                if (sizeInt > signatureSchemeBlock.remaining()) {
                    throw new Exception(StringKeys.decode("", "") + schemesIterated + StringKeys.decode("", "") + sizeInt + StringKeys.decode("", "") + signatureSchemeBlock.remaining());
                }

                nextSchemeId = signatureSchemeBlock.getInt();
                // The first pair with either ID ends the walk; any other pair is skipped by
                // jumping to the next pair's start.
                if (nextSchemeId == 0xf05368c0) {
                    v2SchemeBlockFound = true;
                    schemeName = StringKeys.decode("", "");
                    break;
                } else if (nextSchemeId == 0x7109871a) {
                    v2SchemeBlockFound = true;
                    schemeName = StringKeys.decode("", "");
                    break;
                } else {
                    signatureSchemeBlock.position(position);
                }
            }
            if (v2SchemeBlockFound) {
                // Hashes the entire block, including its size header and footer, not just the
                // matched pair.
                checkSum = HashUtils.hash(signingBlock.array());
                errDescript = "";
            } else {
                errDescript = StringKeys.decode("", "");
            }
        } catch (Exception e) {
            // Failures leave the values collected so far.
        }
        return new String[]{checkSum, schemeName, errDescript};
    }

    private static ByteBuffer openSigningBlock(File file) throws Exception {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, StringKeys.decode("", ""));
            Pair<ByteBuffer, Long> eocd = null;
            // 22 bytes is the smallest possible end-of-central-directory record, so a shorter file
            // fails with the exception below. Two searches are tried before giving up.
            if (raf.length() >= 22) {
                eocd = ZipCentralDirectory.findEocdAndOffset(raf, 0);
                if (eocd == null) {
                    eocd = ZipCentralDirectory.findEocdAndOffset(raf, 0xffff);
                }
            }
            if (eocd == null) {
                throw new Exception(StringKeys.decode("", ""));
            }
            // eocd.second is the record's file offset; the ZIP64 locator, when present, sits in
            // the 20 bytes just before it.
            long savedPosition = eocd.second;
            if (isZip64EndOfCentralDirectoryLocatorPresent(raf, savedPosition - 20)) {
                throw new Exception(StringKeys.decode("", ""));
            }
            ZipCentralDirectory.checkByteOrder(eocd.first);
            // Offsets 16 and 12 in the record hold the central directory's start and size, and the
            // directory must end exactly where the record begins. Example: a start of 5000 and a
            // size of 300 require the record at 5300.
            long cdStartOffset = ZipCentralDirectory.readUnsignedInt(eocd.first, eocd.first.position() + 16);
            if (cdStartOffset > savedPosition) {
                throw new Exception(StringKeys.decode("", "") + cdStartOffset + StringKeys.decode("", "") + savedPosition);
            }
            ZipCentralDirectory.checkByteOrder(eocd.first);
            long detectedLength = ZipCentralDirectory.readUnsignedInt(eocd.first, eocd.first.position() + 12) + cdStartOffset;
            if (detectedLength != savedPosition) {
                throw new Exception(StringKeys.decode("", ""));
            }
            // At least 32 bytes must come before the directory, enough for the 8-byte header plus
            // the 24-byte footer.
            if (cdStartOffset < 32) {
                throw new Exception(StringKeys.decode("", "").concat(String.valueOf(cdStartOffset)));
            }
            ByteBuffer footer = ByteBuffer.allocate(24);
            footer.order(ByteOrder.LITTLE_ENDIAN);
            raf.seek(cdStartOffset - footer.capacity());
            raf.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
            // Footer bytes 8 to 24 must equal two fixed values; otherwise the file is treated as
            // having no such block.
            if ((footer.getLong(8) != 2334950737559900225L) || (footer.getLong(16) != 3617552046287187010L)) {
                throw new Exception(StringKeys.decode("", ""));
            }
            long apkSigBlockSizeInFooter = footer.getLong(0);
            // The stored size counts everything after the leading 8-byte size field, footer
            // included, so it is at least 24. The upper bound keeps 8 + size within int.
            if ((apkSigBlockSizeInFooter < footer.capacity()) || (apkSigBlockSizeInFooter > Integer.MAX_VALUE - 8)) {
                throw new Exception(StringKeys.decode("", "").concat(String.valueOf(apkSigBlockSizeInFooter)));
            }
            int totalSize = (int) (8 + apkSigBlockSizeInFooter);
            // Example: a size of 1000 and a directory start of 5000 give a 1008-byte read from
            // offset 3992, whose first 8 bytes must read 1000 again.
            long apkSigBlockOffset = cdStartOffset - totalSize;
            if (apkSigBlockOffset < 0) {
                throw new Exception(StringKeys.decode("", "").concat(String.valueOf(apkSigBlockOffset)));
            }
            ByteBuffer apkSigBlock = ByteBuffer.allocate(totalSize);
            apkSigBlock.order(ByteOrder.LITTLE_ENDIAN);
            raf.seek(apkSigBlockOffset);
            raf.readFully(apkSigBlock.array(), apkSigBlock.arrayOffset(), apkSigBlock.capacity());
            long apkSigBlockSizeInHeader = apkSigBlock.getLong(0);
            if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
                throw new Exception(StringKeys.decode("", "") + apkSigBlockSizeInHeader + StringKeys.decode("", "") + apkSigBlockSizeInFooter);
            }
            return apkSigBlock;
        } finally {
            if (raf != null) {
                raf.close();
            }
        }
    }

    /**
     * Returns a view that shares source's content over bytes 8 up to prefixSize, in the same byte
     * order. Source's position and limit are restored afterwards, so the caller sees it unchanged;
     * sizes below 8 or beyond the capacity are rejected.
     */
    private static ByteBuffer slicePrefix(ByteBuffer source, int prefixSize) {
        if (prefixSize < 8) {
            throw new IllegalArgumentException(android.support.v4.media.b_2.a(new StringBuilder(StringKeys.decode("", "")), prefixSize, "", ""));
        }
        int originalCapacity = source.capacity();
        if (prefixSize > source.capacity()) {
            throw new IllegalArgumentException(StringKeys.decode("", "") + prefixSize + StringKeys.decode("", "") + originalCapacity);
        }
        int originalLimit = source.limit();
        int originalPosition = source.position();
        try {
            source.position(0);
            source.limit(prefixSize);
            source.position(8);
            ByteBuffer result = source.slice();
            result.order(source.order());
            return result;
        } finally {
            source.position(0);
            source.limit(originalLimit);
            source.position(originalPosition);
        }
    }

    private static boolean isZip64EndOfCentralDirectoryLocatorPresent(RandomAccessFile apk, long zip64EndOfCentralDirectoryLocatorOffset) throws Exception {
        // A negative offset means the file is too short to hold the locator.
        // RandomAccessFile.readInt reads big-endian, so the four bytes are compared in file order
        // with the fixed value.
        if (zip64EndOfCentralDirectoryLocatorOffset < 0) {
            return false;
        }
        apk.seek(zip64EndOfCentralDirectoryLocatorOffset);
        return apk.readInt() == 0x504b0607;
    }
}
