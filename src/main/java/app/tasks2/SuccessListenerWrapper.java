/*
 * Passes a successful task's result to an OnSuccessListener on the chosen executor. Failed and
 * canceled completions produce no call.
 */
package app.tasks2;

import java.util.concurrent.Executor;

import app.tasks.CompletionCallback;
import app.tasks.OnSuccessListener;
import app.tasks.Task;

public class SuccessListenerWrapper<TResult> implements CompletionCallback<TResult> {

    public final Object lock = new Object();
    public Executor executor;

    public OnSuccessListener<TResult> listener;

    public SuccessListenerWrapper(Executor executor, OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Only a completed, non-canceled task with no exception dispatches. For TaskImpl,
        // isSuccessful already excludes cancel. The cast requires a TaskImpl.
        if (task.isSuccessful() && !((TaskImpl) task).canceled) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            // getResult cannot throw here, because success means no stored
                            // exception.
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
