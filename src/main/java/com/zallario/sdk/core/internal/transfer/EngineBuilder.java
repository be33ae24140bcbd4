/*
 * Collects what an UploadEngine needs: the application context, a name generator and a thread pool
 * sized from the configured core and max thread counts. It then hands itself to the UploadEngine
 * constructor, which reads these package-private fields.
 */
package com.zallario.sdk.core.internal.transfer;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import com.media.upload.client.sdk.AppConfig;
import com.sdk.core.common.base.util.ThreadPools;

public class EngineBuilder {
    private int maxThreads = AppConfig.MAX_THREADS;
    private int coreThreads = AppConfig.CORE_THREADS;

    ExecutorService executor;
    NameGenerator nameGenerator;
    Context context;

    public EngineBuilder(Context context, NameGenerator nameGenerator) {
        // Only the application context is kept, so the engine never holds the caller's own
        // context.
        this.context = context.getApplicationContext();
        this.nameGenerator = nameGenerator;
    }

    private void createExecutor() {
        if (executor == null) {
            executor = ThreadPools.create(coreThreads, maxThreads);
        }
    }

    public UploadEngine build() {
        createExecutor();
        return new UploadEngine(this);
    }


}
