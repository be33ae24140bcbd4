/*
 * Builder whose fields UploadRequest copies at build time. Only namespace, dir and name have
 * setters here, so sizeLimit, callback, metas and prefix keep their defaults unless set directly
 * within the package.
 */
package com.zallario.sdk.core.internal.transfer;

import java.util.HashMap;

import com.sdk.core.common.base.util.StringUtils;

class UploadRequestBuilder {
    String namespace; //空间名称
    String dir;
    String name;
    long sizeLimit;
    CallbackConfig callback; //回调配置参数
    HashMap<String, Object> metas; //附加参数，可为null
    String prefix;

    UploadRequest build() {
        return new UploadRequest(this);
    }

    public UploadRequestBuilder setNamespace(String namespace) {
        this.namespace = namespace;
        return this;
    }


    public UploadRequestBuilder setDir(String dir) {
        this.dir = dir;
        return this;
    }

    public String getDir(){
        return dir;
    }

    public UploadRequestBuilder setName(String name) {
        this.name = name;
        if (!StringUtils.isEmpty(name)) {
            name.startsWith("/");
        }
        return this;
    }

}
