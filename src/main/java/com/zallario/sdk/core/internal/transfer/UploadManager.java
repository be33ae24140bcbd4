/*
 * Process-wide entry point that owns one UploadEngine and starts upload tasks on it. init must run
 * with a non-null context before upload. Otherwise upload reports a failure to the listener and
 * returns null. Each upload builds a task from the file, options (defaults when null), listener
 * and token. It queues the task through requeue and returns the task's token as its id.
 */
package com.zallario.sdk.core.internal.transfer;

import android.content.Context;

import java.io.File;

import com.sdk.core.common.base.util.Logger;

public final class UploadManager implements Uploader {

    private volatile UploadEngine engine;

    /**
     * Double-checked locking; instance is volatile, so a thread that sees it non-null sees a fully
     * constructed manager.
     */
    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null listener is only logged, since there is nothing to report to; a missing engine is
     * reported through the listener with a null progress source.
     */
    private boolean checkListener(UploadListener listener) {
        boolean valid = false;
        if (listener == null) {
            Logger.warn("UploadImpl", "listener == null");
        } else if (engine == null) {
            listener.onFailure(null, new UploadException("upload must be init with UploadEngine before using"));
            Logger.warn("UploadImpl", "upload must be init with UploadEngine before using");
        } else {
            valid = true;
        }
        return valid;
    }

    public final String upload(File file, UploadOptions options, UploadListener listener, String token) {
        String taskId = null;
        if (checkListener(listener)) {
            UploadOptions uploadOptions = options;
            if (uploadOptions == null) {
                uploadOptions = UploadOptions.defaultOptions();
            }
            UploadEngine current;
            // Reads the engine under the same lock that init uses to create it.
            synchronized (UploadManager.class) {
                current = engine;
            }
            UploadTask task = new UploadTask(null, current, file, uploadOptions, listener, token);
            task.requeue();
            taskId = task.getToken();
        }
        return taskId;
    }


    /**
     * 初始化UploadManager， 可以外部调用NameGenerator生成自定义源文件名
     */
    public final void init(Context context, NameGenerator nameGenerator) {
        if (context == null) {
            Logger.warn("UploadImpl", " context can not be initialized with null");
        } else {
            //保证UploadManager线程安全单例，同时只有一个线程在执行初始化操作
            synchronized (UploadManager.class) {
                // Later calls never replace the engine. They can only fill in a name generator
                // that is still null, and the context passed with them is ignored.
                if (engine == null) {
                    engine = new EngineBuilder(context, nameGenerator).build();
                } else if (engine.nameGenerator == null && nameGenerator != null) {//设置自定义nameGenerator
                    engine.nameGenerator = nameGenerator;
                }
            }
        }
    }

    private static volatile UploadManager instance;
}
