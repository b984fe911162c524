/*
 * Defines a resource that can be released and queried afterwards, with factories for a shared
 * empty instance and for one wrapping a non-null Runnable.
 */
package app.disposables;

import internal.EmptyDisposable;

import java.util.Objects;

public interface Disposable {

	void dispose();

	/**
	 * 返回此对象是否已被释放
	 */
	boolean isDisposed();

	static Disposable empty() {
		return EmptyDisposable.INSTANCE;
	}

	static Disposable fromRunnable(Runnable run) {
		Objects.requireNonNull(run, "run is null");
		return new RunnableDisposable(run);
	}
}
