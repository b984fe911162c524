/*
 * Creates a new SessionAdapter on every get(), wrapping the ScreenTracker its provider yields. A
 * constructor cannot return null, so no Preconditions check is applied.
 */
package app.di.session;

import dagger.internal.Factory;

import dagger.internal.Provider;

import modules.tracking.ScreenTracker;

public final class SessionAdapterFactory implements Factory<SessionAdapter> {
  private final Provider<ScreenTracker> delegateProvider;

  private SessionAdapterFactory(Provider<ScreenTracker> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static SessionAdapterFactory create(Provider<ScreenTracker> delegateProvider) {
    return new SessionAdapterFactory(delegateProvider);
  }

  public static SessionAdapter newInstance(ScreenTracker delegate) {
    return new SessionAdapter(delegate);
  }

  @Override
  public SessionAdapter get() {
    return newInstance(delegateProvider.get());
  }
}
