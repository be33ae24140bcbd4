/*
 * Captures an UploadOptionsBuilder's settings in final fields, but the vars and metas maps are the
 * builder's own instances and the builder itself is kept. defaultOptions uses a fresh builder: MD5
 * check on, recording off, default block size.
 */
package com.zallario.sdk.core.internal.transfer;

import java.util.HashMap;

public final class UploadOptions {

    final boolean recordEnabled;
    final int blockSize;
    final boolean checkMd5;
    final String prefix;
    final HashMap<String, String> vars, metas;
    final UploadOptionsBuilder builder;


    UploadOptions(UploadOptionsBuilder builder) {
        metas = builder.metas;
        vars = builder.vars;
        prefix = builder.prefix;
        checkMd5 = builder.checkMd5;
        blockSize = builder.blockSize;
        recordEnabled = builder.recordEnabled;
        this.builder = builder;
    }

    public static UploadOptions defaultOptions() {
        return new UploadOptionsBuilder().build();
    }
}
