/*
 * Dagger factory for the departure-time comparator: create returns one shared factory from a
 * lazily loaded holder, and get builds a new comparator each time.
 */
package com.daltetra.alsa.modules.journeys.domain.model.orderby;

import dagger.internal.Factory;

public final class OrderByOutboundTime_Factory implements Factory<OrderByOutboundTime> {
  @Override
  public OrderByOutboundTime get() {
    return newInstance();
  }

  public static OrderByOutboundTime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderByOutboundTime newInstance() {
    return new OrderByOutboundTime();
  }

  private static final class InstanceHolder {
    static final OrderByOutboundTime_Factory INSTANCE = new OrderByOutboundTime_Factory();
  }
}
