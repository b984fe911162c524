package jobs;

/**
 * Runs the work of a JobExecution off the main thread.
 */
public interface JobInvoker {

    void invoke(Runnable job);
}
