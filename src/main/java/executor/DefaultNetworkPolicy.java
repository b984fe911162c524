package executor;

import android.os.Handler;
import android.os.Looper;

import jobs.BookingService;

/**
 * Runs the delayed task on the main thread. Only the latest task is kept.
 */
public class DefaultNetworkPolicy implements BookingService {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    @Override
    public void schedule(long delayMillis, Runnable task) {
        cancel();
        pending = task;
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
