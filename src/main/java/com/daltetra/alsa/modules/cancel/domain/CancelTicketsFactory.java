package com.daltetra.alsa.modules.cancel.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

import cancellation.CancelRepository;

/**
 * Each get() builds a new CancellationInfoCallable from the repository provider.
 */
public final class CancelTicketsFactory implements Factory<CancellationInfoCallable> {
  private final Provider<CancelRepository> cancelDataProvider;

  private CancelTicketsFactory(Provider<CancelRepository> cancelDataProvider) {
    this.cancelDataProvider = cancelDataProvider;
  }

  @Override
  public CancellationInfoCallable get() {
    return newInstance(cancelDataProvider.get());
  }

  public static CancelTicketsFactory create(Provider<CancelRepository> cancelDataProvider) {
    return new CancelTicketsFactory(cancelDataProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static CancellationInfoCallable newInstance(CancelRepository cancelDataProvider) {
    return new CancellationInfoCallable(cancelDataProvider);
  }
}
