/*
 * Turns a RemoteApiSource from its provider into a RemoteLoader. create only stores the module and
 * the provider. Each get() pulls a source and goes through newInstance, whose null check turns a
 * null module result into a NullPointerException. No loader is kept between calls.
 */
package app.injection.factories;

import app.quickbuy.injectors.QuickBuyResumeActivity;
import remoteapi.RemoteApiSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import remote.api.RemoteLoader;

/**
 * Dagger factory that gets the RemoteLoader from QuickBaseModule.provideRemoteLoader. T only types
 * the module.
 */
public final class RemoteLoaderFactory<T extends QuickBuyResumeActivity> implements Factory<RemoteLoader> {
    private final QuickBaseModule<T> module;

    /**
     * Asked on each get(); the source is passed straight to the module and not stored.
     */
    private final Provider<RemoteApiSource> sourceProvider;

    private RemoteLoaderFactory(QuickBaseModule<T> module, Provider<RemoteApiSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static <T extends QuickBuyResumeActivity> RemoteLoaderFactory<T> create(
            QuickBaseModule<T> module, Provider<RemoteApiSource> sourceProvider) {
        return new RemoteLoaderFactory<T>(module, sourceProvider);
    }

    /**
     * Callable with an explicit source, without the provider or a factory instance.
     */
    public static <T extends QuickBuyResumeActivity> RemoteLoader newInstance(
            QuickBaseModule<T> module, RemoteApiSource source) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteLoader(source));
    }

    @Override
    public RemoteLoader get() {
        return newInstance(module, sourceProvider.get());
    }
}
