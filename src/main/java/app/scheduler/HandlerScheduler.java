/*
 * Runs RxJava tasks on an Android Handler by posting each task as a Message, optionally flagged
 * asynchronous so synchronization barriers do not hold it back. scheduleDirect posts one-off
 * tasks. createWorker returns a HandlerWorker whose messages carry the worker as their token, so
 * disposing the worker removes all its pending tasks in one call. Each task is wrapped in
 * ScheduledRunnable, which routes failures to RxJavaPlugins.onError and can cancel itself by
 * removing its pending callback.
 */
package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        // RxJavaPlugins hooks may wrap or replace the task before it is posted.
        run = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // The delay is converted to milliseconds, so a sub-millisecond delay truncates to 0 and
        // the task runs on a later pass of the looper.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    /**
     * Lets one posted task be cancelled while still pending and keeps its errors from escaping
     * run.
     */
    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable delegate;
        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void dispose() {
            // Removing the callback only drops a message that has not run yet; a task already
            // running is not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Errors go to RxJavaPlugins.onError instead of escaping run directly.
                RxJavaPlugins.onError(t);
            }
        }
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private final boolean async;

        /**
         * Volatile, so a dispose on another thread is seen by schedule's checks.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            // A disposed worker posts nothing and returns Disposable.disposed().
            if (disposed) {
                return Disposable.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            // The worker itself is the message token, which lets dispose remove every pending
            // message from this worker at once.
            message.obj = this;
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                // The message was already sent, so it has to be taken back out of the queue here.
                handler.removeCallbacks(scheduled);
                return Disposable.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a concurrent schedule either sees it in its
            // re-check or has its message removed here.
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
