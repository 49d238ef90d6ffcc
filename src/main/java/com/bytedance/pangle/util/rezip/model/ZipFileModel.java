/*
 * Holds an archive's source file, its entries in central directory order, and a writer for ZIP
 * integer fields; all three are fixed when it is built.
 */
package com.bytedance.pangle.util.rezip.model;

import com.bytedance.pangle.util.rezip.io.ZipEndRecordWriter;

import java.io.File;

/** An archive read by ZipModelParser. */
public final class ZipFileModel {
    public final File file;
    public final ZipEntries entries = new ZipEntries();
    public final ZipEndRecordWriter endWriter = new ZipEndRecordWriter();

    public ZipFileModel(File file) {
        this.file = file;
    }
}
