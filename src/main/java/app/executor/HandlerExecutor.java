/*
 * Runs each task by posting it to a Handler bound to the Looper of the thread that built this
 * object.
 */
package app.executor;

import android.os.Handler;

import executor.TaskExecutor;

public class HandlerExecutor implements TaskExecutor {

    Handler handler = new Handler();

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
