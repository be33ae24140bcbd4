/*
 * Holds the per-task state of an upload: the content (a file or a byte array), namespace, options,
 * blocks, offset, ids, status, progress and token. Size and MD5 are computed on first use.
 * tryStart makes sure a task is started only once.
 */
package com.zallario.sdk.core.internal.transfer;

import java.io.File;

import com.sdk.core.common.base.util.Md5Util;

class UploadTaskData {

    String name;

    /**
     * 该Task指定上传的空间
     */
    String namespace;

    /**
     * 将要上传的内容，可以指定文件内容，也可以指定byte[]内容
     */
    File file;
    byte[] data;

    long size;
    int retryCount;
    int uploadType;
    String dataName, taskId;

    /**
     * json序列化后支持分块上传的信息
     */
    UploadBlock[] blocks;

    /**
     * 当前上传文件偏移量
     */
    long offset;

    /**
     * 上传的MD5
     */
    String md5;

    /**
     * 当前上传文件标识id
     */
    String id;

    String uploadId;

    /**
     * 设置上传参数
     */
    UploadOptions options;

    /**
     * 上传的当前状态，值为UploadStatus中的一个
     */
    UploadStatus status;

    /**
     * 进度廻调Reply
     */
    Reply progress;

    /**
     * 上传Token
     */
    String token;

    String endpoint;

    boolean pending = true;

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setStatus(UploadStatus status) {
        this.status = status;
    }

    public void setProgress(Reply progress) {
        this.progress = progress;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A task is retried at most twice.
     */
    boolean canRetry() {
        // The post-increment compares the old count. Calls made with retryCount 0 and 1 return
        // true and the third returns false, and every call adds one, even a refused one.
        return retryCount++ < 2;
    }

    /**
     * pending starts true and is cleared by the first call; being synchronized, only one caller
     * ever gets true.
     */
    public synchronized boolean tryStart() {
        if (pending) {
            pending = false;
            return true;
        }
        return false;
    }

    public Reply getProgress() {
        return progress;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getId() {
        return id;
    }

    public long getSize() {
        // Zero means not yet computed, so an empty file or array is measured again on every call.
        if (size == 0) {
            if (file != null) {
                size = file.length();
            } else if (data != null) {
                size = data.length;
            }
        }
        return size;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getToken() {
        return token;
    }

    public String getMd5() {
        if (md5 == null) {
            // A non-null hash is cached, so later changes to the file are not reflected.
            md5 = Md5Util.hashFile(file);
        }
        return md5;
    }

    public File getFile() {
        return file;
    }

    public UploadStatus getStatus() {
        return status;
    }


}
