/*
 * Adapts a plain completion listener to the task's internal callback type. The callback is passed
 * to the given executor, which runs it for any outcome: success, failure or cancel.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import app.tasks.CompletionCallback;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

public class CompleteListenerWrapper<TResult> implements CompletionCallback<TResult> {

    public OnCompleteListener<TResult> listener;
    public Executor executor;
    /**
     * Held while the listener runs, so calls through this wrapper never overlap, even on a
     * multi-threaded executor.
     */
    public final Object lock = new Object();

    public CompleteListenerWrapper(Executor executor, OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        executor.execute(new Runnable() {
            public void run() {
                synchronized (lock) {
                    // The listener field is public and mutable. Setting it to null before the
                    // runnable executes stops the call.
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }
}
