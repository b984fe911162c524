/*
 * Dagger-style factory for CancelRequestCallable. create stores a provider, and every get asks
 * that provider for a CancelService and passes it to newInstance. newInstance can also be called
 * directly with a service, since it only calls the package-private constructor.
 */
package com.daltetra.alsa.modules.cancel.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

import tickets.data.CancelService;

public final class CancelRequestCallableFactory implements Factory<CancelRequestCallable> {
  private final Provider<CancelService> serviceProvider;

  private CancelRequestCallableFactory(Provider<CancelService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CancelRequestCallable get() {
    return newInstance(serviceProvider.get());
  }

  public static CancelRequestCallableFactory create(Provider<CancelService> serviceProvider) {
    return new CancelRequestCallableFactory(serviceProvider);
  }

  public static CancelRequestCallable newInstance(CancelService serviceProvider) {
    return new CancelRequestCallable(serviceProvider);
  }
}
