/*
 * Wraps a parsed ZipFileModel with a ZipDataCopier, and provides two static helpers for rewriting
 * an archive: deleting a file, which throws ZipException only if an existing file cannot be
 * removed, and copying a byte range between random-access files.
 */
package com.bytedance.pangle.util.rezip;

import com.bytedance.pangle.util.StreamUtils;
import com.bytedance.pangle.util.rezip.io.ZipDataCopier;
import com.bytedance.pangle.util.rezip.model.ZipFileModel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

import stringkeys.StringDecoder;

public final class ZipArchive {
    public final ZipFileModel model;
    public final ZipDataCopier writer;

    public ZipArchive(ZipFileModel zipFileModel) {
        this.model = zipFileModel;
        this.writer = new ZipDataCopier();
    }

    public static void deleteExisting(File file) throws ZipException {
        if (file.exists() && !file.delete()) {
            throw new ZipException(StringDecoder.decode("", ""));
        }
    }

    public static void copyRange(RandomAccessFile source, RandomAccessFile target, long start, long length, String name) throws IOException {
        // StreamUtils.copyRange takes an end position rather than a length, so the end is start +
        // length; for example, start 100 and length 28 copy bytes 100 up to 128.
        StreamUtils.copyRange(source, target, start, start + length, name);
    }
}
