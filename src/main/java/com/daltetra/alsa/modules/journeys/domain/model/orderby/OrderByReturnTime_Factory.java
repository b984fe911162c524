/*
 * Dagger factory for the arrival-time comparator: create returns one shared factory from a lazily
 * loaded holder, and get builds a new comparator each call.
 */
package com.daltetra.alsa.modules.journeys.domain.model.orderby;

import dagger.internal.Factory;

public final class OrderByReturnTime_Factory implements Factory<OrderByReturnTime> {
  @Override
  public OrderByReturnTime get() {
    return newInstance();
  }

  public static OrderByReturnTime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderByReturnTime newInstance() {
    return new OrderByReturnTime();
  }

  private static final class InstanceHolder {
    static final OrderByReturnTime_Factory INSTANCE = new OrderByReturnTime_Factory();
  }
}
