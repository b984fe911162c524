/*
 * Helpers for running work as a task and for blocking until a task finishes.
 */
package app.tasks2;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

public class Tasks {
    /**
     * Runs the callable on the executor and returns a task that gets its value or the exception it
     * throws. If execute itself throws, the task fails at once with that exception.
     */
    public <TResult> Task<TResult> callInBackground(Executor executor, final Callable<TResult> callable) {
        final TaskCompletionSource source = new TaskCompletionSource<>();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        source.setResult(callable.call());
                    } catch (Exception e) {
                        source.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /**
     * This blocks until the task completes, then reads its state. A failed or canceled task gives
     * an ExecutionException with the task's exception as cause (null when canceled).
     */
    public final <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        if (!task.isComplete()) {
            final CountDownLatch latch = new CountDownLatch(1);
            // Runnable::run makes the countdown happen on whatever thread delivers completion. If
            // the task finished in the meantime, the listener still fires on registration.
            task.addOnCompleteListener(Runnable::run, completed -> latch.countDown());
            latch.await();
        }
        // Reads the state only after completion, so isSuccessful and getResult agree.
        if (task.isSuccessful()) {
            return task.getResult();
        } else {
            throw new ExecutionException(task.getException());
        }
    }

    /**
     * One latch is released by either a success or a failure callback. Only those two callbacks
     * count it down.
     */
    public static class AwaitListener<TResult> implements OnSuccessListener<TResult>, OnFailureListener {
        public final CountDownLatch latch;

        public AwaitListener() {
            latch = new CountDownLatch(1);
        }

        public final void onFailure(Exception exception) {
            latch.countDown();
        }

        public final void onSuccess(TResult tresult) {
            latch.countDown();
        }
    }
}
