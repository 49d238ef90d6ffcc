/*
 * Represents one byte range of the download's temp file: it opens a buffered writer positioned at
 * the range's known offset, writes each data buffer there, and advances the range progress by the
 * buffer's length. External writes go through the sink built in the constructor, which holds the
 * pool and this segment. The downloader that owns the segment drives flush, sync and close.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.BufferedFileWriter;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import strings.StringDecoder;

import java.io.Closeable;
import java.io.IOException;

/**
 * 文件分片：表示下载文件中的一个片段
 *
 * 文件分片的核心职责：
 * - 通过 BufferedFileWriter 写入该分片的数据
 * - 维护该分片的下载进度（已下载字节数）
 * - 提供 flush / sync / close 操作
 * - 通过 FileSegmentImpl 为外部提供写入接口
 */
class FileSegment implements SegmentSink {

    /** 该分片的下载进度（包含起始、当前、结束偏移量） */
    private final RangeProgress progress;

    /** 带缓冲的文件写入器 */
    private final BufferedFileWriter file;

    /** 内部数据写入器：FileSegmentImpl，为外部提供写入接口 */
    private final SegmentSink writer;

    /**
     * 构造函数：初始化分片及其关联的文件
     * param info 下载任务信息
     * param segmentPool 缓冲池
     * param progress 分片进度信息（包含文件指针位置）
     */
    public FileSegment(DownloadInfo info, SegmentPool segmentPool, RangeProgress progress) throws BaseException {
        this.progress = progress;
        // If opening or seeking fails, the constructor throws and no writer is created.
        this.file = openFile(info, progress);
        // Built last, so the writer only ever sees a segment whose file is already open and
        // positioned.
        this.writer = new FileSegmentImpl(segmentPool, this);
    }

    @Override
    public void write(@NonNull DataBuffer segment) throws IOException {
            // Only the first length bytes of the buffer are written. Progress is advanced
            // afterwards, so a failed write leaves the progress unchanged.
            file.write(segment.data, 0, segment.length);

            //更新进度
        progress.addProgress(segment.length);
        }

    public SegmentSink getWriter() {
        return writer;
    }

    /**
     * 打开本地文件并定位到该分片的已知偏移位置
     * @param progress 分片进度信息
     * @return 定位好的 BufferedFileWriter
     */
    private BufferedFileWriter openFile(DownloadInfo info, RangeProgress progress) throws BaseException {
        BufferedFileWriter file = DownloadUtils.prepareLocalFile(
                info,
                info.getTempPath(),
                info.getTempName(),
                DownloadConfig.obtain(info.getId())
                        .optInt(StringDecoder.decode("", ""), -1));

        try {
            // Seeking to the known offset lets a resumed range continue where it stopped instead
            // of writing from the start of the file.
            file.seek(progress.getKnownOffset());
            return file;
        } catch (IOException e) {
            // A seek failure becomes a BaseException with code 1054, keeping the IOException as
            // its cause.
            throw new BaseException(
                    1054,
                    e);
        }
    }

    /**
     * 刷新缓冲区：将缓冲数据写入文件
     */
    public void flush() throws IOException {
        file.flushBuffer();
    }

    /**
     * 关闭文件：释放文件句柄
     */
    public void close() {
        // Errors while closing are swallowed, so cleanup code can call this without hiding an
        // earlier exception.
        DownloadUtils.closeQuietly(new Closeable[]{file});
    }

    /**
     * 同步到磁盘
     */
    public void sync() throws IOException {
        file.syncFile();
    }

    /**
     * 获取该分片的进度信息
     */
    public RangeProgress getProgress() {
        return progress;
    }
}
