/*
 * Passes every pool setting unchanged to ThreadPoolExecutor and adds no behaviour of its own.
 */
package executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The thread pool the jobs run on.
 */
public class ApiThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Under ThreadPoolExecutor's rules, threads beyond corePoolSize start only once the queue is
     * full. Idle threads above the core stop after keepAliveTime.
     */
    public ApiThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                 TimeUnit unit, BlockingQueue<Runnable> workQueue,
                                 ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }
}
