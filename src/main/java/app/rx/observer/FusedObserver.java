/*
 * Emits a single value and tracks its lifecycle as bit flags in the inherited AtomicInteger.
 * complete delivers the value once and then completes the downstream. If the downstream asked for
 * async fusion through requestFusion, the value is parked and downstream gets onNext(null) as a
 * signal to poll for it instead. poll and clear move the state to CONSUMED, and dispose drops the
 * stored value.
 */
package app.rx.observer;

import io.reactivex.rxjava3.core.Observer;

/**
 * Base class to provide the ability to emit only 1 value through Rx.
 */
public class FusedObserver<T> extends AbstractFuseQueue<T> {

    // Fusion modes
    private static final int NONE = 0;
    private static final int ASYNC = 2;

    // States
    private static final int TERMINATED = 2;
    private static final int DISPOSED = 4;
    private static final int FUSED_EMPTY = 8;
    private static final int FUSED_READY = 16;
    private static final int CONSUMED = 32;

    protected final Observer<? super T> downstream;
    protected T value;

    public FusedObserver(Observer<? super T> downstream) {
        super();
        this.downstream = downstream;
    }

    @Override
    public final void clear() {
        lazySet(CONSUMED);
        value = null;
    }

    public final void complete(final T value) {
        int state = get();
        // Any of these flags means the value was already sent, taken or cancelled, so a second
        // call to complete does nothing.
        if ((state & (DISPOSED | TERMINATED | FUSED_READY | CONSUMED)) != 0) {
            return;
        }

        Observer<? super T> observer = downstream;
        // Example: requestFusion(ASYNC) set the state to 8, so the value is stored, the state
        // becomes 16, and a later poll returns it and sets 32.
        if (state == FUSED_EMPTY) {
            this.value = value;
            lazySet(FUSED_READY);
            observer.onNext(null);
        } else {
            lazySet(TERMINATED);
            observer.onNext(value);
        }

        // onComplete is skipped if the downstream disposed during onNext.
        if (get() != DISPOSED) {
            observer.onComplete();
        }
    }

    @Override
    public void dispose() {
        set(DISPOSED);
        value = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == DISPOSED;
    }

    @Override
    public final boolean isEmpty() {
        return get() != FUSED_READY;
    }

    @Override
    public final T poll() {
        if (get() == FUSED_READY) {
            T v = value;
            value = null;
            lazySet(CONSUMED);
            return v;
        }
        return null;
    }

    @Override
    public final int requestFusion(int mode) {
        if ((mode & ASYNC) != 0) {
            lazySet(FUSED_EMPTY);
            return ASYNC;
        }
        return NONE;
    }
}
