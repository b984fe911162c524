package threading;

/**
 * Runs a task on the thread it stands for (the main thread for the view).
 */
public interface Executor {

    void execute(Runnable runnable);
}
