/*
 * create stores a repository provider, and get() reads that provider on every call and hands the
 * result to newInstance; nothing is cached in the factory.
 */
package com.daltetra.alsa.modules.cancel.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

import cancellation.CancelRepository;

/**
 * Each get() builds a new CancellationInfoCallable from the repository provider.
 */
public final class CancellationInfoCallableFactory implements Factory<CancellationInfoCallable> {
  private final Provider<CancelRepository> cancelDataProvider;

  private CancellationInfoCallableFactory(Provider<CancelRepository> cancelDataProvider) {
    this.cancelDataProvider = cancelDataProvider;
  }

  @Override
  public CancellationInfoCallable get() {
    // Whether repeated calls share one repository depends only on the provider's own scoping.
    return newInstance(cancelDataProvider.get());
  }

  public static CancellationInfoCallableFactory create(Provider<CancelRepository> cancelDataProvider) {
    return new CancellationInfoCallableFactory(cancelDataProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static CancellationInfoCallable newInstance(CancelRepository cancelDataProvider) {
    return new CancellationInfoCallable(cancelDataProvider);
  }
}
