/*
 * Runnable that, when run, wraps its size and offset in a new ChunkCallback and passes it to the
 * owner's callback onProgress.
 */
package com.zallario.sdk.core.internal.transfer;

class OffsetTask implements Runnable {

    final UploadTask owner;
    private final long size;
    private final long offset;

    OffsetTask(UploadTask owner, long size, long offset) {
        this.owner = owner;
        this.size = size;
        this.offset = offset;
    }

    @Override
    public void run() {
        ChunkCallback chunk = new ChunkCallback(this, size, offset);
        owner.callback.onProgress(chunk);
    }

}
