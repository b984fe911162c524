package com.daltetra.alsa.modules.cancel.domain;

import Oe.d_2;
import Oe.g_2;

import tickets.data.CancelService;

/**
 * Kept in this package because the CancelRequestCallable constructor is package-private.
 */
public final class CancelRequestCallableFactory implements d_2<CancelRequestCallable> {
  private final g_2<CancelService> serviceProvider;

  private CancelRequestCallableFactory(g_2<CancelService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CancelRequestCallable get() {
    return newInstance(serviceProvider.get());
  }

  public static CancelRequestCallableFactory create(g_2<CancelService> serviceProvider) {
    return new CancelRequestCallableFactory(serviceProvider);
  }

  public static CancelRequestCallable newInstance(CancelService serviceProvider) {
    return new CancelRequestCallable(serviceProvider);
  }
}
