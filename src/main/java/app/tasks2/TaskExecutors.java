/*
 * Supplies two kinds of executor: a shared executor that posts work to the Android main thread,
 * and new thread pools for background work sized from the processor count.
 */
package app.tasks2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public final Executor mainThreadExecutor;
    /**
     * INSTANCE is initialized before the counts below. This works only because the constructor
     * does not read them.
     */
    public static final TaskExecutors INSTANCE = new TaskExecutors();
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Example: with 4 processors, the core size is 5 and the maximum is 9.
     */
    public static final int CORE_POOL_SIZE = PROCESSOR_COUNT + 1;
    public static final int MAX_POOL_SIZE = (PROCESSOR_COUNT * 2) + 1;

    public TaskExecutors() {
        this.mainThreadExecutor = new MainThreadExecutor();
    }

    public static ExecutorService newBackgroundExecutor() {
        // The queue has no bound, so ThreadPoolExecutor starts threads only up to the core size.
        // Extra tasks wait in the queue, and the maximum is not reached.
        ThreadPoolExecutor host = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        // Idle threads, core ones included, end after one second, so an unused pool holds no
        // threads.
        host.allowCoreThreadTimeOut(true);
        return host;
    }

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    public static class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            // The command always runs later from the main looper's queue, even when execute is
            // called on the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
