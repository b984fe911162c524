/*
 * Static hooks for scheduler creation and substitution. initScheduler obtains a scheduler from a
 * Callable, either directly or through schedulerHandler when one is set. onScheduler passes an
 * existing scheduler through applyHandler when one is set. Both entry points reject null input and
 * null results with NullPointerException. Checked exceptions raised by callables or handlers
 * surface as unchecked ones.
 */
package app.rx.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;

public final class SchedulerPlugins {
    private static volatile Function<Callable<Scheduler>, Scheduler> schedulerHandler;
    private static volatile Function<Scheduler, Scheduler> applyHandler;

    static <T, R> R applyFunction(Function<T, R> function, T args) {
        try {
            return function.apply(args);
        } catch (Throwable throwable) {
            // Exceptions.propagate rethrows RuntimeExceptions and Errors unchanged and wraps
            // checked exceptions in a RuntimeException, so callers never need to declare them.
            throw Exceptions.propagate(throwable);
        }
    }

    static Scheduler callSchedulerHandler(Function<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> schedulerCallable) {
        Scheduler scheduler = applyFunction(handler, schedulerCallable);
        // A handler that returns null is reported here as a NullPointerException, the same message
        // the direct path uses.
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        } else {
            return scheduler;
        }
    }

    static Scheduler callSchedulerDirect(Callable<Scheduler> schedulerCallable) {
        try {
            Scheduler scheduler = schedulerCallable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            } else {
                return scheduler;
            }
        } catch (Throwable throwable) {
            // The NullPointerException thrown inside the try also reaches this catch; propagate
            // rethrows it as is because it is already unchecked.
            throw Exceptions.propagate(throwable);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> schedulerCallable) {
        if (schedulerCallable == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // The volatile field is read once into a local, so the null check and the call below
            // use the same handler even if the field changes at the same moment.
            Function handler = schedulerHandler;
            return (handler == null ? callSchedulerDirect(schedulerCallable) : callSchedulerHandler(handler, schedulerCallable));
        }
    }

    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            Function handler = applyHandler;
            // With no handler set, the given scheduler is returned unchanged, so onScheduler(s) ==
            // s.
            return (Scheduler) (handler == null ? scheduler : applyFunction(handler, scheduler));
        }
    }
}
