/*
 * Supplies PaymentTypeMapper objects: get() and newPaymentTypeMapper() each return a new mapper,
 * while getInstance() returns one shared factory.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation;

import dagger.internal.Factory;

public final class PaymentTypeMapperFactory implements Factory<PaymentTypeMapper> {
  @Override
  public PaymentTypeMapper get() {
    return newPaymentTypeMapper();
  }

  public static PaymentTypeMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentTypeMapper newPaymentTypeMapper() {
    return new PaymentTypeMapper();
  }

  /**
   * The holder class is initialised only when getInstance() first reads INSTANCE, and JVM class
   * initialisation creates it once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PaymentTypeMapperFactory INSTANCE = new PaymentTypeMapperFactory();
  }
}
