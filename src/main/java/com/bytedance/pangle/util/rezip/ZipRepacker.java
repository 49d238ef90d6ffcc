/*
 * Rewrites a zip archive in place. It parses the archive into a ZipFileModel, copies each kept
 * entry into a file whose path is the original path plus a decoded suffix, and drops entries that
 * match the force or alignSo name rules. It pads one named entry so its local header ends on a
 * 4096-byte boundary. It then appends a new central directory and end record and renames the new
 * file over the original. Entry offsets in the model are rewritten during the copy so the new
 * central directory points at the new positions. When type is 1 or 2, the success or failure is
 * reported along with the elapsed time.
 */
package com.bytedance.pangle.util.rezip;

import com.bytedance.pangle.log.LogUtils;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.report.PluginReporter;
import com.bytedance.pangle.util.RomUtils;
import com.bytedance.pangle.util.rezip.io.ZipDataCopier;
import com.bytedance.pangle.util.rezip.io.ZipEndRecordWriter;
import com.bytedance.pangle.util.rezip.io.ZipModelParser;
import com.bytedance.pangle.util.rezip.model.ZipEntryInfo;
import com.bytedance.pangle.util.rezip.model.ZipFileModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipException;

import org.json.JSONException;
import org.json.JSONObject;

import stringkeys.StringDecoder;

public final class ZipRepacker {
    /**
     * Returns true only when the copy, the central directory write and the rename all complete;
     * any Throwable raised inside them is logged and turned into false. For type, 0 sends no
     * report, 1 and 2 select distinct report types, and any other value reports with type 0.
     */
    public static boolean repack(String zipPath, boolean force, boolean alignSo, String key, int channel, int type) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            new ZipModelParser();
            ZipArchive zipArchive = new ZipArchive(ZipModelParser.parse(zipPath));
            // Any file already at this path is deleted so the output starts empty, which makes the
            // running offset below, starting at 0, match the real write position.
            File file = new File(zipArchive.model.file.getAbsolutePath() + StringDecoder.decode("", ""));
            if (file.exists()) {
                file.delete();
            }
            RandomAccessFile output = null;
            RandomAccessFile input = null;
            try {
                output = new RandomAccessFile(file, StringDecoder.decode("", ""));
                input = new RandomAccessFile(zipArchive.model.file, StringDecoder.decode("", ""));
                List<ZipEntryInfo> entries = zipArchive.model.entries.list;
                HashSet<String> removedNames = new HashSet<>();
                // New local header offset of the next kept entry; it advances by each copied
                // entry's totalLength.
                int offset = 0;
                for (ZipEntryInfo zipEntryInfo : entries) {
                    boolean remove;
                    // On a ROM flagged by RomUtils.isSpecialRom, a forced repack keeps the entry
                    // with this one decoded name instead of testing it against the removal rules.
                    if (force && RomUtils.isSpecialRom() && zipEntryInfo.name.equals(StringDecoder.decode("", ""))) {
                        remove = false;
                    } else {
                        // An entry is dropped if force is set and its name has one decoded prefix
                        // and suffix, or if alignSo is set and its name has another decoded prefix
                        // and suffix.
                        remove = (force && zipEntryInfo.name.startsWith(StringDecoder.decode("", "")) && zipEntryInfo.name.endsWith(StringDecoder.decode("", "")))
                                || (alignSo && zipEntryInfo.name.startsWith(StringDecoder.decode("", "")) && zipEntryInfo.name.endsWith(StringDecoder.decode("", "")));
                    }
                    if (remove) {
                        // Removed entries are neither copied nor counted in the offset; their
                        // names are collected and taken out of the model only after the loop, so
                        // the list being iterated is not changed mid-loop.
                        removedNames.add(zipEntryInfo.name);
                        continue;
                    }
                    long localOffset = zipEntryInfo.offset;
                    boolean padded = false;
                    // Only the entry with this one decoded name is considered for alignment; every
                    // other kept entry is copied unchanged.
                    if (StringDecoder.decode("", "").equals(zipEntryInfo.name)) {
                        // Grow the extra field so that the entry data starts on a 4096-byte boundary
                        long headerEnd = output.getFilePointer() + zipEntryInfo.localHeaderLength();
                        long padding = 0;
                        if (headerEnd % 4096 != 0) {
                            // Worked example: with the output at 1000, localHeaderLength 60 and
                            // extraLength 0, headerEnd is 1060, which is not a multiple of 4096,
                            // so padding is 4096 - 1060 = 3036. A headerEnd that is already a
                            // multiple of 4096 leaves padding at 0.
                            padding = 4096 - ((headerEnd - ((long) zipEntryInfo.extraLength)) % 4096);
                        }
                        // Zero padding means the entry is already aligned, so it is left to the
                        // plain whole-entry copy below.
                        if (padding != 0) {
                            int oldExtraLength = zipEntryInfo.extraLength;
                            int newExtraLength = (int) padding;
                            zipEntryInfo.extraLength = newExtraLength;
                            // The first 28 bytes of the local header precede the extra field length
                            ZipArchive.copyRange(input, output, localOffset, 28, zipEntryInfo.name);
                            ZipEndRecordWriter zipEndRecordWriter = zipArchive.model.endWriter;
                            // The new extra length is encoded into the shared end-writer buffer
                            // and written in place of the original field; the following copies
                            // start 2 bytes later so that the old field is skipped.
                            ZipEndRecordWriter.writeLength(zipEndRecordWriter.buffer, newExtraLength);
                            output.write(zipEndRecordWriter.buffer);
                            long nameOffset = localOffset + 28 + 2;
                            ZipArchive.copyRange(input, output, nameOffset, zipEntryInfo.dataLength, zipEntryInfo.name);
                            // The new extra field is all zero bytes of the padded length, and the
                            // old extra bytes are skipped by adding oldExtraLength to the next
                            // source offset.
                            output.write(new byte[newExtraLength]);
                            ZipArchive.copyRange(input, output, nameOffset + zipEntryInfo.dataLength + ((long) oldExtraLength), zipEntryInfo.descriptorLength(), zipEntryInfo.name);
                            padded = true;
                        }
                    }
                    if (!padded) {
                        ZipArchive.copyRange(input, output, localOffset, zipEntryInfo.totalLength(), zipEntryInfo.name);
                    }
                    // The entry now records where it starts in the output, which is where the
                    // central directory built from the model must point.
                    zipEntryInfo.offset = (long) offset;
                    offset = (int) (((long) offset) + zipEntryInfo.totalLength());
                }
                // Removal runs before the central directory is built, so the directory and the
                // entry counts cover only the entries that were kept.
                zipArchive.model.entries.removeAll(removedNames);
                ZipFileModel zipFileModel = zipArchive.model;
                if (zipFileModel == null) {
                    throw new IOException(StringDecoder.decode("", ""));
                }
                ByteArrayOutputStream stream = null;
                try {
                    stream = new ByteArrayOutputStream();
                    // The central directory begins right after the last copied entry, and this
                    // position is stored in the end record's offset field.
                    long centralDirectoryOffset = output.getFilePointer();
                    ZipDataCopier.copy(zipFileModel, stream);
                    // The stream is empty before the copy, so its size at this point is exactly
                    // the number of bytes ZipDataCopier.copy wrote for the directory.
                    int centralDirectorySize = stream.size();
                    // End of central directory record
                    zipFileModel.endWriter.writeInt(stream, 101010256);
                    // Both disk numbers are 0 because the archive is written as a single file.
                    zipFileModel.endWriter.writeShort(stream, 0);
                    zipFileModel.endWriter.writeShort(stream, 0);
                    int entryCount = zipFileModel.entries.list.size();
                    // The per-disk and total entry counts are the same single-disk value: the kept
                    // entries after removal.
                    zipFileModel.endWriter.writeShort(stream, entryCount);
                    zipFileModel.endWriter.writeShort(stream, entryCount);
                    zipFileModel.endWriter.writeInt(stream, centralDirectorySize);
                    zipFileModel.endWriter.writeInt(stream, (int) centralDirectoryOffset);
                    // A comment length of 0 makes this record the last bytes of the file.
                    zipFileModel.endWriter.writeShort(stream, 0);
                    output.write(stream.toByteArray());
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.close();
                    }
                    throw th;
                }
                stream.close();
                // Replaces the parsed archive with the rewritten one; a failed rename throws and
                // so reaches the cleanup below.
                if (!file.renameTo(zipArchive.model.file)) {
                    throw new ZipException(StringDecoder.decode("", ""));
                }
            } catch (Throwable th) {
                // On any failure both files are closed and the partial output is deleted before
                // the error is rethrown to the outer handler.
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
                ZipArchive.deleteExisting(file);
                throw th;
            }
            input.close();
            output.close();
            ZipArchive.deleteExisting(file);
        } catch (Throwable error) {
            try {
                // The log message records zipPath, force and alignSo; the failure report is sent
                // in the finally block, so it goes out even if logging throws.
                ZeusLogger.errReport(StringDecoder.decode("", ""),
                        new StringBuilder(StringDecoder.decode("", "")).append(zipPath)
                                .append(StringDecoder.decode("", "")).append(force)
                                .append(StringDecoder.decode("", "")).append(alignSo).toString(), error);
            } finally {
                if (type != 0) {
                    int reportType = 0;
                    if (type == 1) {
                        reportType = PluginReporter.ReportType.REPACK_FAILED_TYPE_1;
                    } else if (type == 2) {
                        reportType = PluginReporter.ReportType.REPACK_FAILED_TYPE_2;
                    }
                    StringBuilder builder = new StringBuilder(StringDecoder.decode("", ""));
                    builder.append(alignSo);
                    builder.append(StringDecoder.decode("", ""));
                    builder.append(force);
                    String message = builder.toString();
                    ZeusLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + message);
                    report(reportType, key, channel, System.currentTimeMillis() - currentTimeMillis, error, message);
                }
            }
            return false;
        }
        if (type != 0) {
            int reportType = 0;
            if (type == 1) {
                reportType = PluginReporter.ReportType.REPACK_SUCCESS_TYPE_1;
            } else if (type == 2) {
                reportType = PluginReporter.ReportType.REPACK_SUCCESS_TYPE_2;
            }
            StringBuilder builder = new StringBuilder(StringDecoder.decode("", ""));
            builder.append(alignSo);
            builder.append(StringDecoder.decode("", ""));
            builder.append(force);
            String message = builder.toString();
            ZeusLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + message);
            report(reportType, key, channel, System.currentTimeMillis() - currentTimeMillis, null, message);
        }
        return true;
    }

    /**
     * Fills three JSON objects (a header with type, key and channel, a metric with the formatted
     * duration, and a category with the tag joined to the error's value) and sends them under
     * PluginReporter.REPORT_KEY. A JSONException is only printed, and the objects are reported as
     * far as they were filled.
     */
    private static void report(int type, String key, int channel, long duration, Throwable err, String tag) {
        JSONObject reportHead = new JSONObject();
        JSONObject reportMetric = new JSONObject();
        JSONObject reportCate = new JSONObject();
        try {
            reportHead.putOpt(StringDecoder.decode("", ""), LogUtils.toValue(type));
            reportHead.putOpt(StringDecoder.decode("", ""), LogUtils.toValue(key));
            reportHead.putOpt(StringDecoder.decode("", ""), LogUtils.toValue(channel));
            reportMetric.putOpt(StringDecoder.decode("", ""), LogUtils.formatDuration(duration));
            reportCate.putOpt(StringDecoder.decode("", ""), tag + LogUtils.toValue(err));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PluginReporter.getInstance().report(PluginReporter.REPORT_KEY, reportHead, reportMetric, reportCate);
    }
}
