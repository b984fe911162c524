/*
 * Dagger factory that builds a SessionPresenter from a PassNetService and a Cache. create keeps
 * both providers. Each get() resolves them in that order and passes them to newInstance, giving a
 * new presenter per call. newInstance also serves callers that already hold both dependencies.
 */
package app.presentation.session;

import app.cache.Cache;
import dagger.internal.Factory;
import dagger.internal.Provider;

import data.factories.PassNetService;

public final class SessionPresenterProvider implements Factory<SessionPresenter> {
  private final Provider<PassNetService> sourceProvider;

  private final Provider<Cache> dataProvider;

  private SessionPresenterProvider(Provider<PassNetService> sourceProvider,
      Provider<Cache> dataProvider) {
    this.sourceProvider = sourceProvider;
    this.dataProvider = dataProvider;
  }

  public static SessionPresenterProvider create(Provider<PassNetService> sourceProvider,
      Provider<Cache> dataProvider) {
    return new SessionPresenterProvider(sourceProvider, dataProvider);
  }

  public static SessionPresenter newInstance(PassNetService source, Cache data) {
    return new SessionPresenter(source, data);
  }

  @Override
  public SessionPresenter get() {
    return newInstance(sourceProvider.get(), dataProvider.get());
  }
}
