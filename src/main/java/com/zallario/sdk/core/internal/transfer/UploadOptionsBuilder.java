/*
 * Fluent builder for UploadOptions, defaulting to MD5 checking on, recording off and the
 * configured default block size. setDir and setName forward to an inner UploadRequestBuilder
 * created with it, while setPrefix sets this builder's own prefix.
 */
package com.zallario.sdk.core.internal.transfer;

import java.util.HashMap;

import com.media.upload.client.sdk.AppConfig;

public class UploadOptionsBuilder {

    HashMap<String, String> vars;
    HashMap<String, String> metas;
    String prefix;

    boolean recordEnabled;
    boolean checkMd5 = true;
    int blockSize = AppConfig.DEFAULT_BLOCK_SIZE;

    final UploadRequestBuilder requestBuilder;

    public UploadOptionsBuilder() {
        requestBuilder = new UploadRequestBuilder();
    }

    public UploadOptions build() {
        return new UploadOptions(this);
    }

    public UploadOptionsBuilder setDir(String dir){
        requestBuilder.setDir(dir);
        return this;
    }
    public UploadOptionsBuilder setName(String name) {
        requestBuilder.setName(name);
        return this;
    }

    public UploadOptionsBuilder setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }
}
