/*
 * Yields a RemoteLoader by passing a RemoteApiSource from the provider into
 * JourneyModule.provideJourneyOffers. get() and the static newInstance share one path. Code that
 * already holds a source can therefore call newInstance directly and get the same null check
 * without a Provider.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import remoteapi.RemoteApiSource;

import remote.api.RemoteLoader;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * Exposes RemoteApiSource as RemoteLoader, returned as is. Any sharing of instances depends on the
 * RemoteApiSource provider.
 */
public final class RemoteLoaderFactory<T extends JourneyActivity> implements Factory<RemoteLoader> {
  private final JourneyModule<T> module;

  private final Provider<RemoteApiSource> provider;

  private RemoteLoaderFactory(JourneyModule<T> module, Provider<RemoteApiSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static <T extends JourneyActivity> RemoteLoaderFactory<T> create(JourneyModule<T> module,
      Provider<RemoteApiSource> provider) {
    return new RemoteLoaderFactory<T>(module, provider);
  }

  /**
   * Throws NullPointerException on a null source.
   */
  public static <T extends JourneyActivity> RemoteLoader newInstance(JourneyModule<T> module,
      RemoteApiSource remoteApiSource) {
    // The module is invoked before the null check, so if the module throws, its own exception
    // propagates instead of NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideJourneyOffers(remoteApiSource));
  }

  @Override
  public RemoteLoader get() {
    return newInstance(module, provider.get());
  }
}
