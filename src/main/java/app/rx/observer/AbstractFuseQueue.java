package app.rx.observer;

import ff.FuseableQueue;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base class for fuseable queues that reject offered values.
 */
public abstract class AbstractFuseQueue<T> extends AtomicInteger implements FuseableQueue<T> {

    /**
     * Values never enter through offer, because subclasses store them their own way.
     */
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
