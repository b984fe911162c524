/*
 * Dagger-style factory for CancelTicketsCallable, which takes a CancelRepository and a
 * CancelInteractor. create stores one provider for each, and every get asks both providers for an
 * instance and passes them to newInstance. newInstance hands them to the constructor in the same
 * order, repository first and interactor second.
 */
package com.daltetra.alsa.modules.cancel.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

import cancellation.CancelRepository;
import ticketdata.CancelInteractor;

public final class CancelTicketsCallableFactory implements Factory<CancelTicketsCallable> {

  private final Provider<CancelRepository> cancelDataProvider;

  private final Provider<CancelInteractor> chargeProvider;

  private CancelTicketsCallableFactory(Provider<CancelRepository> cancelDataProvider, Provider<CancelInteractor> chargeProvider) {
    this.cancelDataProvider = cancelDataProvider;
    this.chargeProvider = chargeProvider;
  }

  @Override
  public CancelTicketsCallable get() {
    return newInstance(cancelDataProvider.get(), chargeProvider.get());
  }

  public static CancelTicketsCallableFactory create(
      Provider<CancelRepository> cancelDataProvider,
      Provider<CancelInteractor> chargeProvider) {
    return new CancelTicketsCallableFactory(cancelDataProvider, chargeProvider);
  }

  /**
   * The argument order must stay repository then interactor to match the constructor.
   */
  public static CancelTicketsCallable newInstance(CancelRepository cancelDataProvider,
      CancelInteractor chargeProvider) {
    return new CancelTicketsCallable(cancelDataProvider, chargeProvider);
  }
}
