package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.ChunkAdjustCalculator;

/** The engine's default chunk adjustment: the engine asks nothing of it (tasks run on one connection or in segments). */
public class DefaultChunkAdjustCalculator implements ChunkAdjustCalculator {
}
