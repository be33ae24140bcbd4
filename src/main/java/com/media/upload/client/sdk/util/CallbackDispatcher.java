/*
 * Posts every task to a single handler on the main looper, so the task runs later on the main
 * thread, even when dispatch is called from that thread.
 */
package com.media.upload.client.sdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 把上传回调转到主线程执行
 */
public final class CallbackDispatcher {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void dispatch(Runnable task) {
        handler.post(task);
    }
}
