package app.disposables;

/**
 * Runs its action once, on the first dispose.
 */
final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    protected void release(Runnable value) {
        value.run();
    }
}
