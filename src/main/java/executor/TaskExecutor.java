package executor;

/**
 * Runs a task on the thread it stands for (the main thread for the view).
 */
public interface TaskExecutor {

    void execute(Runnable runnable);
}
