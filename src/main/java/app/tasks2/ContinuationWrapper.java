/*
 * Chains one task to the next. When a source task finishes, the continuation is run on it. The
 * task it returns is then watched, and its outcome (result, cancel or exception) is copied into a
 * separate task that callers already hold.
 */
package app.tasks2;

import app.tasks.Continuation;
import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskExecutorProvider;

public class ContinuationWrapper implements OnCompleteListener<Object> {

    public final Continuation continuation;
    public final TaskImpl task;

    public ContinuationWrapper(TaskImpl sourceTask, Continuation continuation, TaskImpl task) {
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void onComplete(Task<Object> completedTask) {
        Task nextTask;
        try {
            // Any exception from the continuation fails the downstream task at once, and no
            // chaining happens.
            nextTask = (Task) this.continuation.then(completedTask);
        } catch (Exception e) {
            this.task.setException(e);
            return;
        }

        if (nextTask == null) {
            // Without this, the null would never complete the downstream task. Failing it with an
            // explicit NullPointerException lets waiters see the problem.
            this.task.setException(new NullPointerException("Continuation returned null"));
        } else {
            OnCompleteListener nextListener = new OnCompleteListener<Object>() {
                @Override
                public void onComplete(Task<Object> finishedTask) {
                    // Success is checked first. For a TaskImpl, isSuccessful is false when
                    // canceled, so a canceled task reaches the next branch.
                    if (finishedTask.isSuccessful()) {
                        ContinuationWrapper.this.task.setResult(finishedTask.getResult());
                    } else if (((TaskImpl) finishedTask).canceled) {
                        ContinuationWrapper.this.task.trySetCanceled();
                    } else {
                        ContinuationWrapper.this.task.setException(finishedTask.getException());
                    }
                }
            };
            ((TaskImpl) nextTask).addOnCompleteListener(TaskExecutorProvider.defaultExecutor(), nextListener);
        }
    }
}
