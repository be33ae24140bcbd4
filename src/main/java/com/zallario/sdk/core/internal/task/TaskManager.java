/*
 * Lazily creates one process-wide TaskManager holding an executor sized from AppConfig's core and
 * max pool sizes, plus a default TaskConfig.
 */
package com.zallario.sdk.core.internal.task;

import com.zallario.sdk.core.internal.AppConfig;
import com.sdk.core.common.base.util.ThreadPools;

import java.util.concurrent.ExecutorService;

public final class TaskManager implements TaskHost {

    private static volatile TaskManager instance;
    final ExecutorService executor;
    final TaskConfig config;

    private TaskManager() {
        executor = ThreadPools.newExecutor(AppConfig.corePoolSize, AppConfig.maxPoolSize);
        config = TaskConfig.create();
    }

    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building another instance, and the volatile field publishes the fully built
                // object.
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

}
