/*
 * Task that finishes once with a result, an exception or a cancel, guarded by one lock. Listeners
 * added before completion go into a list. The first setResult, setException or trySetCanceled
 * marks the task complete, notifies that list under the lock and then discards it. Listeners added
 * after completion are invoked at once on the adding thread. Each wrapper then passes the work to
 * its executor.
 */
package app.tasks2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.tasks.CompletionCallback;
import app.tasks.Continuation;
import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;
import app.tasks.TaskExecutorProvider;

public class TaskImpl<TResult> extends Task<TResult> {
    /**
     * Guards completed, result, exception and the listener list. canceled is also volatile, so
     * wrappers can read it without the lock.
     */
    public final Object lock = new Object();
    public boolean completed;
    public volatile boolean canceled;
    public TResult result;
    public Exception exception;
    /**
     * Becomes null after notification. addListener stops adding once completed is set, so it never
     * touches the null list.
     */
    public List<CompletionCallback<TResult>> listeners = new ArrayList<>();

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return addListener(new CompleteListenerWrapper<>(executor, listener));
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutorProvider.defaultExecutor(), listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addListener(new FailureListenerWrapper<>(executor, listener));
    }

    @Override
    public Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        Executor executor = TaskExecutorProvider.defaultExecutor();
        return this.addListener(new FailureListenerWrapper<>(executor, listener));
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        return addListener(new SuccessListenerWrapper<>(executor, listener));
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(TaskExecutorProvider.defaultExecutor(), listener);
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TResult, Task<TContinuationResult>> continuation) {
        Executor executor = TaskExecutorProvider.defaultExecutor();
        TaskImpl<TContinuationResult> continuationTask = new TaskImpl<>();
        // The continuation runs when this task completes, and its chained outcome completes
        // continuationTask. The caller gets continuationTask at once.
        this.addOnCompleteListener(executor, (OnCompleteListener) new ContinuationWrapper(this, continuation, continuationTask));
        return continuationTask;
    }

    @Override
    public TResult getResult() {
        synchronized (this.lock) {
            if (this.exception != null) {
                // A failed task makes getResult throw, wrapping the stored exception. A canceled
                // or unfinished task returns null without waiting.
                throw new RuntimeException(this.exception);
            } else {
                return this.result;
            }
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (this.lock) {
            return this.completed && !this.canceled && this.exception == null;
        }
    }


    public Task<TResult> addListener(CompletionCallback<TResult> listener) {
        boolean isComplete;
        synchronized (lock) {
            // isComplete locks the same monitor again, which Java allows, so the check and the add
            // happen atomically with respect to completion.
            isComplete = isComplete();
            if (!isComplete) {
                listeners.add(listener);
            }
        }
        if (isComplete) {
            // This runs outside the lock, so a late listener's dispatch does not hold the task's
            // monitor.
            listener.onComplete(this);
        }
        return this;
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            // Only the first completion counts. For example, setResult after setException is
            // ignored, and the exception stays.
            if (completed) {
                return;
            }
            completed = true;
            this.exception = exception;
            // Wakes any thread waiting on the lock before the listeners are notified.
            lock.notifyAll();
            notifyListeners();
        }
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            notifyListeners();
        }
    }

    /**
     * Returns false when the task has already finished, so callers can tell whether their cancel
     * took effect.
     */
    public final boolean trySetCanceled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }

            completed = true;
            canceled = true;
            lock.notifyAll();
            notifyListeners();
            return true;
        }
    }

    public final void notifyListeners() {
        synchronized (lock) {
            for (CompletionCallback<TResult> listener : listeners) {
                try {
                    // A throwing callback stops the loop. The remaining listeners are skipped and
                    // the exception leaves the completing call after the state is already set.
                    listener.onComplete(this);
                } catch (RuntimeException runtimeException) {
                    throw runtimeException;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            listeners = null;
        }
    }
}
