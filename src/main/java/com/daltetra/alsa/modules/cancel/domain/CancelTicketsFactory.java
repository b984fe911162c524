package com.daltetra.alsa.modules.cancel.domain;

import Oe.d_2;
import Oe.g_2;

import cancellation.CancelRepository;

/**
 * Each get() builds a new CancellationInfoCallable from the repository provider.
 */
public final class CancelTicketsFactory implements d_2<CancellationInfoCallable> {
  private final g_2<CancelRepository> cancelDataProvider;

  private CancelTicketsFactory(g_2<CancelRepository> cancelDataProvider) {
    this.cancelDataProvider = cancelDataProvider;
  }

  @Override
  public CancellationInfoCallable get() {
    return newInstance(cancelDataProvider.get());
  }

  public static CancelTicketsFactory create(g_2<CancelRepository> cancelDataProvider) {
    return new CancelTicketsFactory(cancelDataProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static CancellationInfoCallable newInstance(CancelRepository cancelDataProvider) {
    return new CancellationInfoCallable(cancelDataProvider);
  }
}
