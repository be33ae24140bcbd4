package com.zallario.sdk.core.internal.transfer;

/**
 * States of one upload, held in UploadTaskData.status.
 */
public enum UploadStatus {
    FAIL,         // 失败
    SUCCESS,      // 成功
    CANCEL,       // 取消
    UPLOADING,   // 上传中
    PAUSE,        // 暂停
}
