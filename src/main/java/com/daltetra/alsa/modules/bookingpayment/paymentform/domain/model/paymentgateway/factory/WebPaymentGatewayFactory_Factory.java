/*
 * Dagger provider for WebPaymentGatewayFactory. create hands out one shared provider, and each get
 * call builds a new factory through the no-argument constructor.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.factory;

import dagger.internal.Factory;

public final class WebPaymentGatewayFactory_Factory implements Factory<WebPaymentGatewayFactory> {
  @Override
  public WebPaymentGatewayFactory get() {
    return newInstance();
  }

  public static WebPaymentGatewayFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebPaymentGatewayFactory newInstance() {
    return new WebPaymentGatewayFactory();
  }

  /**
   * Lazy holder: the shared instance is created the first time create is called.
   */
  private static final class InstanceHolder {
    static final WebPaymentGatewayFactory_Factory INSTANCE = new WebPaymentGatewayFactory_Factory();
  }
}
