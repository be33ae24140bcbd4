/*
 * Runnable that passes the owning upload and its stored UploadException to the callback's
 * onFailure.
 */
package com.zallario.sdk.core.internal.transfer;

class ResultTask implements Runnable {

    final UploadTask owner;

    private final UploadException result;

    ResultTask(UploadTask owner, UploadException result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.callback.onFailure(owner, result);
    }
}
