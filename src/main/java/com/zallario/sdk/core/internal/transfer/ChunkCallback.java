/*
 * Pairs its OffsetTask with a byte count and offset, forming the progress source passed to the
 * upload callback's onProgress.
 */
package com.zallario.sdk.core.internal.transfer;

class ChunkCallback implements ProgressSource {
    final OffsetTask task;

    private final long size;
    private final long offset;

    ChunkCallback(OffsetTask task, long size, long offset) {
        this.task = task;
        this.size = size;
        this.offset = offset;
    }

    @Override
    public Reply getProgress() {
        return null;
    }
}
