package com.zallario.sdk.core.internal.transfer;

/**
 *生成文件名称
 *
 */

public interface NameGenerator {
    /**
     * 根据上传请求生成文件名称
     */
    String generate(UploadRequest request);
}
