/*
 * create is the only way to build this factory, since the constructor is private; it keeps the
 * RequestHandler provider, and get() passes whatever that provider returns to newInstance.
 * newInstance builds the callable straight from a handler the caller already holds, and nothing is
 * cached.
 */
package app.booking.tasks;

import app.callbacks.RequestHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new LocatorRequestCallable on every get(), asking the provider for its RequestHandler
 * each time.
 */
public final class LocatorRequestCallableFactory implements Factory<LocatorRequestCallable> {
    private final Provider<RequestHandler> provider;

    private LocatorRequestCallableFactory(Provider<RequestHandler> provider) {
        this.provider = provider;
    }

    public static LocatorRequestCallableFactory create(Provider<RequestHandler> provider) {
        return new LocatorRequestCallableFactory(provider);
    }

    public static LocatorRequestCallable newInstance(RequestHandler callback) {
        return new LocatorRequestCallable(callback);
    }

    @Override
    public LocatorRequestCallable get() {
        return newInstance(provider.get());
    }
}
