package com.daltetra.alsa.modules.cancel.domain;

import Oe.d_2;
import Oe.g_2;

import cancellation.CancelRepository;
import ticketdata.CancelInteractor;

/**
 * Each get() builds a new CancelTicketsCallable from the current values of both providers.
 */
public final class CancelDataFactory implements d_2<CancelTicketsCallable> {

  private final g_2<CancelRepository> cancelDataProvider;

  private final g_2<CancelInteractor> chargeProvider;

  private CancelDataFactory(g_2<CancelRepository> cancelDataProvider, g_2<CancelInteractor> chargeProvider) {
    this.cancelDataProvider = cancelDataProvider;
    this.chargeProvider = chargeProvider;
  }

  @Override
  public CancelTicketsCallable get() {
    // Argument order matters: the repository goes first, the interactor second.
    return newInstance(cancelDataProvider.get(), chargeProvider.get());
  }

  public static CancelDataFactory create(
      g_2<CancelRepository> cancelDataProvider,
      g_2<CancelInteractor> chargeProvider) {
    return new CancelDataFactory(cancelDataProvider, chargeProvider);
  }

  /**
   * Skips the providers; for callers that already hold both dependencies.
   */
  public static CancelTicketsCallable newInstance(CancelRepository cancelDataProvider,
      CancelInteractor chargeProvider) {
    return new CancelTicketsCallable(cancelDataProvider, chargeProvider);
  }
}
