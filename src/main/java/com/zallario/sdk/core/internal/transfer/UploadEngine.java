/*
 * Holds the state shared by uploads: the application context, a task map, a byte-array cache
 * backed by preferences named "mediaservice", the executor and the name generator. Constructing it
 * also loads cached tokens through TokenManager.init. execute hands work to the executor.
 */
package com.zallario.sdk.core.internal.transfer;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import com.sdk.core.common.base.util.PreferenceCache;
import com.sdk.core.common.base.util.ResultCache;

/**
 * 上传引擎
 */
public final class UploadEngine {
    public final Context context;
    public final HashMap<String, com.zallario.sdk.core.internal.transfer.UploadTask> tasks;

    public final ResultCache<byte[]> cache;

    public final ExecutorService executor;

    public NameGenerator nameGenerator;
    public UploadEngine(EngineBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.tasks = new HashMap<>();
        this.cache = new PreferenceCache(context,  "MediaService".toLowerCase(Locale.getDefault()));
        this.nameGenerator = builder.nameGenerator;
        TokenManager.init(context);
    }

    public final void execute(Runnable task) {
        executor.submit(task);
    }
}
