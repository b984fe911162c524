/*
 * Supplies the worker pool as an ApiThreadPoolExecutor built from the given queue and thread
 * factory. The constants 3, 10 and 0 milliseconds are fixed here.
 */
package app.di2;

import executor.ApiThreadPoolExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorModule {

    public ExecutorService provideExecutorService(ThreadFactory threadFactory,
                                           BlockingQueue<Runnable> queue) {
        return new ApiThreadPoolExecutor(3, 10, 0, TimeUnit.MILLISECONDS, queue, threadFactory);
    }

}
