/*
 * Listener whose success, failure and progress callbacks all ignore their arguments; it backs
 * UploadListener.DEFAULT_LISTENER.
 */
package com.zallario.sdk.core.internal.transfer;

import com.sdk.core.common.base.util.BaseException;

public class EmptyUploadListener implements UploadListener {

    @Override
    public void onSuccess(ProgressSource progress) {

    }

    @Override
    public void onFailure(ProgressSource progress, BaseException exception) {

    }

    @Override
    public void onProgress(ProgressSource progress) {
    }


}
