/*
 * Observer that forwards each Rx signal to one of four callbacks and also acts as the Disposable
 * for its own subscription, holding the upstream Disposable in its AtomicReference. onSubscribe
 * stores the upstream once and hands this observer to the onSubscribe callback, and onNext runs
 * only while not disposed. onComplete and onError first mark the reference DISPOSED so later
 * signals are dropped. A failing callback disposes the upstream and is routed into onError, and
 * errors that cannot be delivered go to RxJavaPlugins.onError.
 */
package app.rx.observer;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable>
        implements Observer<T>, Disposable {

    final Consumer<? super T> onNext;
    final Consumer<? super Throwable> onError;
    final Action onComplete;
    final Consumer<? super Disposable> onSubscribe;

    public CallbackObserver(Consumer<? super T> onNext,
                        Consumer<? super Throwable> onError,
                        Action onComplete,
                        Consumer<? super Disposable> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // When a Disposable is already set, setOnce returns false and the onSubscribe callback is
        // not run.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marking DISPOSED before the callback makes any later onNext or onComplete a no-op;
            // lazySet replaces the upstream reference without calling its dispose.
            lazySet(DisposableHelper.DISPOSED);

            try {
                onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);

            try {
                onError.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The original error and the callback's own failure are reported together in one
                // CompositeException.
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        } else {
            // An error that arrives after termination is reported globally instead of being
            // dropped.
            RxJavaPlugins.onError(t);
        }
    }
}
