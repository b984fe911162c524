/*
 * Passes a task's failure to an OnFailureListener on the chosen executor. It ignores successful
 * and canceled completions.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import app.tasks.CompletionCallback;
import app.tasks.OnFailureListener;
import app.tasks.Task;

public class FailureListenerWrapper<TResult> implements CompletionCallback<TResult> {

    public final Object lock = new Object();
    public Executor executor;

    public OnFailureListener listener;

    public FailureListenerWrapper(Executor executor, OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // The filter runs on the completing thread, so successful or canceled tasks never queue
        // work on the executor. The cast requires a TaskImpl.
        if (task.isSuccessful() || ((TaskImpl) task).canceled) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The lock serializes calls made through this wrapper, and the null check lets the
                // listener be cleared before the runnable executes.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
