package internal;

import app.disposables.Disposable;

/**
 * A disposable with nothing to release; it counts as disposed from the start.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
