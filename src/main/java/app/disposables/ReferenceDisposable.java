/*
 * Holds a non-null value in an AtomicReference and treats null as disposed. dispose swaps in null
 * atomically, so release gets each value at most once, even under concurrent calls.
 */
package app.disposables;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

	ReferenceDisposable(T value) {
		super(Objects.requireNonNull(value, "value is null"));
	}

	@Override
	public final void dispose() {
		if (get() != null) {
			T value = getAndSet(null);
			if (value != null) {
				release(value);
			}
		}
	}

	@Override
	public final boolean isDisposed() {
		return get() == null;
	}

	protected abstract void release(T value);
}
