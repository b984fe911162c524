/*
 * Each run bumps a generation counter and tags its work with it. The background lambda calls the
 * use case and posts the outcome to the main thread, where it is delivered only if no later run or
 * cancel has bumped the counter since. Handlers are stored in fields and set before executing. The
 * alias methods all funnel into onSuccess, onError or events, and the remaining execute aliases
 * call execute. The running flag tracks whether the latest run is still pending, and only
 * executeIfNotRunning reads it.
 */
package jobs;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.result.Result;
import usecase.UseCase;

/**
 * Runs a UseCase through a JobInvoker (off the main thread) and delivers its outcome on the main
 * thread: the value to the success handler, or the JobError to the error handler registered for
 * its closest class (the first of them when several name it). An error no handler takes, or an
 * exception thrown by the use case, goes to EventJobExecution.onError; a null Result reports
 * nothing. The many builder and execute names are the spellings the presenters use.
 */
public class JobExecution<T> {

    public interface OnSuccess<T> {
        void onSuccess(T value);
    }

    public interface OnError<E> {
        void onError(E error);
    }

    /**
     * Pairs an error class with its handler; a null handler sends matching errors to the events'
     * onError instead.
     */
    private static final class ErrorRoute {
        final Class<?> type;
        final OnError<Object> handler;

        ErrorRoute(Class<?> type, OnError<Object> handler) {
            this.type = type;
            this.handler = handler;
        }
    }

    private final UseCase<? extends Result<? extends T>> useCase;
    /**
     * Bound to the main looper, so onLoaded, the handlers and onError run on the main thread
     * whatever thread the invoker uses.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Routes are appended in registration order and never removed; that order decides ties in
     * deliverError.
     */
    private final List<ErrorRoute> errorRoutes = new ArrayList<>();
    /**
     * Replaced by each later registration; while it is null, a successful value is dropped.
     */
    private OnSuccess<? super T> successHandler;
    private EventJobExecution events;
    /**
     * Number of the latest run or cancel. Example: run 1 starts, then run 2 starts, so generation
     * is 2; when run 1's outcome arrives, its number 1 no longer matches and it is ignored.
     */
    private int generation;
    /**
     * True from the start of a run until the current run delivers, fails or is cancelled.
     */
    private boolean running;

    public JobExecution(UseCase<? extends Result<? extends T>> useCase) {
        this.useCase = useCase;
    }

    /**
     * Every success alias below comes here, so only the last handler set through any of them is
     * called.
     */
    public JobExecution<T> onSuccess(OnSuccess<? super T> handler) {
        this.successHandler = handler;
        return this;
    }

    public JobExecution<T> onResult(OnSuccess<? super T> handler) {
        return onSuccess(handler);
    }

    public JobExecution<T> result(OnSuccess<? super T> handler) {
        return onSuccess(handler);
    }

    public JobExecution<T> success(OnSuccess<? super T> handler) {
        return onSuccess(handler);
    }

    public JobExecution<T> onEach(OnSuccess<? super T> handler) {
        return onSuccess(handler);
    }

    /** Errors of this class go to EventJobExecution.onError. */
    public JobExecution<T> onError(Class<?> type) {
        // The route has no handler, so errors of this class go to onError; because the closest
        // route wins, this can send a subclass's errors there even when a wider class has a
        // handler.
        errorRoutes.add(new ErrorRoute(type, null));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <E> JobExecution<T> onError(Class<E> type, OnError<? super E> handler) {
        // The handler is stored as taking Object; deliverError calls it only with errors that are
        // instances of type, so it receives values of E.
        errorRoutes.add(new ErrorRoute(type, (OnError<Object>) handler));
        return this;
    }

    public JobExecution<T> onError(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> error(Class<?> type) {
        return onError(type);
    }

    public <E> JobExecution<T> error(Class<E> type, OnError<? super E> handler) {
        return onError(type, handler);
    }

    public JobExecution<T> onEvent(OnSuccess<? super T> handler) {
        return onSuccess(handler);
    }

    public <E> JobExecution<T> onEvent(Class<E> type, OnError<? super E> handler) {
        return onError(type, handler);
    }

    public <E> JobExecution<T> onJobEvent(Class<E> type, OnError<? super E> handler) {
        return onError(type, handler);
    }

    public JobExecution<T> events(EventJobExecution events) {
        this.events = events;
        return this;
    }

    public JobExecution<T> withEventExecution(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> withEventJob(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> withEvents(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> withExecutor(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> withExecution(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> withErrorHandler(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> withScheduler(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> withRepository(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> setExecutor(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> execution(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> on(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> onThread(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> observeOn(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> subscribeOn(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> scheduleOn(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> dispatchOn(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> resultOn(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> bindEvents(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> bind(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> bindTo(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> using(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> subscribe(EventJobExecution events) {
        return events(events);
    }

    public JobExecution<T> addTo(EventJobExecution events) {
        return events(events);
    }

    /** Reports loading to the events, then runs the use case; loaded once it has delivered or failed. */
    public void execute(JobInvoker invoker) {
        run(invoker, true);
    }

    /** Runs without reporting loading. */
    public void executeSilently(JobInvoker invoker) {
        run(invoker, false);
    }

    public void executeQuietly(JobInvoker invoker) {
        run(invoker, false);
    }

    /** Does nothing while an earlier run has not delivered yet. */
    public void executeIfNotRunning(JobInvoker invoker) {
        // running is cleared by delivery, failure or cancel, so right after cancel this starts a
        // new run.
        if (!running) {
            run(invoker, true);
        }
    }

    public void executeWithLoading(JobInvoker invoker) {
        execute(invoker);
    }

    public void executeAfterError(JobInvoker invoker) {
        execute(invoker);
    }

    public void executeRefresh(JobInvoker invoker) {
        execute(invoker);
    }

    public void executeAll(JobInvoker invoker) {
        execute(invoker);
    }

    public void run(JobInvoker invoker) {
        execute(invoker);
    }

    public void runOn(JobInvoker invoker) {
        execute(invoker);
    }

    public void runWith(JobInvoker invoker) {
        execute(invoker);
    }

    public void start(JobInvoker invoker) {
        execute(invoker);
    }

    public void launch(JobInvoker invoker) {
        execute(invoker);
    }

    public void enqueue(JobInvoker invoker) {
        execute(invoker);
    }

    public void request(JobInvoker invoker) {
        execute(invoker);
    }

    public void reload(JobInvoker invoker) {
        execute(invoker);
    }

    /** The outcome of a run already started is dropped. */
    public void cancel() {
        // The invoker is not reached, so the use case still runs to its end; the loading shown for
        // the dropped run is still hidden when it finishes.
        generation++;
        running = false;
    }

    private void run(JobInvoker invoker, boolean showLoading) {
        // Captured so the posted lambdas can check whether they still belong to the latest run.
        final int run = ++generation;
        running = true;
        // The loading shown for this run is hidden once it has delivered or failed, even if dropped.
        final EventJobExecution shown = showLoading ? events : null;
        if (shown != null) {
            shown.onLoading();
        }
        // Only RuntimeException is caught; each outcome is posted as one message, so loaded always
        // comes before deliver or fail.
        invoker.invoke(() -> {
            try {
                final Result<? extends T> result = useCase.call();
                mainHandler.post(() -> {
                    loaded(shown);
                    deliver(run, result);
                });
            } catch (RuntimeException exception) {
                mainHandler.post(() -> {
                    loaded(shown);
                    fail(run);
                });
            }
        });
    }

    private static void loaded(EventJobExecution shown) {
        if (shown != null) {
            shown.onLoaded();
        }
    }

    private void fail(int run) {
        if (run == generation) {
            // A stale failure leaves running and the events untouched; a current one ends the run
            // and goes straight to onError, with no handler lookup.
            running = false;
            reportError();
        }
    }

    /** A use case that returns no Result at all has nothing to report. */
    private void deliver(int run, Result<? extends T> result) {
        if (run != generation) {
            return;
        }
        // Cleared before the null check, so a null Result still ends the run.
        running = false;
        if (result == null) {
            return;
        }
        if (result.hasError()) {
            deliverError(result.error());
        } else if (successHandler != null) {
            successHandler.onSuccess(result.value());
        }
    }

    private void deliverError(Object error) {
        ErrorRoute closest = null;
        for (ErrorRoute route : errorRoutes) {
            // A matching route replaces the current pick only when its class is a strict subclass
            // of the pick's. Example: routes for A then B, where B extends A, and a B error: A is
            // picked, then B replaces it. With B registered first, A never replaces it; for the
            // same class registered twice, or for unrelated matching classes, the first registered
            // stays.
            if (route.type.isInstance(error) && (closest == null || closest.type != route.type && closest.type.isAssignableFrom(route.type))) {
                closest = route;
            }
        }
        // No matching route, or a match with a null handler, reports onError.
        if (closest != null && closest.handler != null) {
            closest.handler.onError(error);
        } else {
            reportError();
        }
    }

    private void reportError() {
        // Without events, an unhandled error is dropped.
        if (events != null) {
            events.onError();
        }
    }
}
