package executor;

import java.util.concurrent.ExecutorService;

import jobs.JobInvoker;
import jobs.JourneyLoader;

/**
 * The app's JobInvoker: runs each job on the job thread pool.
 */
public class DefaultRequestExecutor implements JobInvoker {

    private final ExecutorService executorService;

    public DefaultRequestExecutor(ExecutorService executorService, JourneyLoader journeyLoader) {
        this.executorService = executorService;
    }

    @Override
    public void invoke(Runnable job) {
        executorService.execute(job);
    }
}
