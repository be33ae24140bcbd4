/*
 * Runnable that reports the owning upload's success to its callback's onSuccess.
 */
package com.zallario.sdk.core.internal.transfer;

class FinishTask implements Runnable {
    final UploadTask owner;

    FinishTask(UploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(owner);
    }
}
