/*
 * Shares one cached thread pool for background work and offers the main thread as an Executor;
 * several method names are aliases that submit to that same pool.
 */
package com.seldaren.kratos.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One shared worker pool for background jobs, and the main thread as an executor.
 */
public class ThreadUtils {

    /**
     * A cached pool reuses idle threads and creates new ones when all are busy, with no upper
     * limit.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Bound to the main looper, so posted work runs on the main thread whichever thread posts it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The Executor form of runOnUiThread, so work may run inline instead of being posted.
     */
    public static final Executor UI_EXECUTOR = ThreadUtils::runOnUiThread;

    public static void execute(Runnable runnable) {
        // An exception from the runnable goes to the worker thread's uncaught-exception handler;
        // with submit it is kept in the Future instead and comes out of get.
        EXECUTOR.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * Runs at once when already on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the work runs before this call returns; from any other thread it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        return EXECUTOR.submit(callable);
    }

    public static <T> Future<T> fromCallable(Callable<T> callable) {
        return submit(callable);
    }

    public static <T> Future<T> runAsync(Callable<T> callable) {
        return submit(callable);
    }

    public static Future<?> runAsync(Runnable runnable) {
        return EXECUTOR.submit(runnable);
    }

    public static <T> Future<T> wrap(Callable<T> callable) {
        return submit(callable);
    }
}
