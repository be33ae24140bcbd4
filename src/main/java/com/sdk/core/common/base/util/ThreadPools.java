/*
 * Creates ThreadPoolExecutors with an unbounded queue; newExecutor just calls create.
 */
package com.sdk.core.common.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {

    public static ExecutorService create(int core, int max) {
        // Threads above core start only when the queue refuses a task, which an unbounded queue
        // never does, so max does not raise the pool size.
        return new ThreadPoolExecutor(core, max, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static ExecutorService newExecutor(int core, int max) {
        return create(core, max);
    }
}
