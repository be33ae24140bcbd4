/*
 * Callbacks for upload outcome and progress; DEFAULT_LISTENER is a shared instance that ignores
 * all three.
 */
package com.zallario.sdk.core.internal.transfer;

import com.sdk.core.common.base.util.BaseException;

public interface UploadListener {
    UploadListener DEFAULT_LISTENER = new EmptyUploadListener();
    void onSuccess(ProgressSource progress);
    void onFailure(ProgressSource progress, BaseException exception);
    void onProgress(ProgressSource progress);



}
