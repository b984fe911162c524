/*
 * Base for queue-disposable Rx helpers that also carry atomic int state; both offer methods are
 * final and throw UnsupportedOperationException, so subclasses cannot accept values pushed into
 * the queue from outside.
 */
package app.rx.observer;

import io.reactivex.rxjava3.operators.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base class for fuseable queues that reject offered values.
 */
public abstract class AbstractFuseQueue<T> extends AtomicInteger implements QueueDisposable<T> {

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
