/*
 * Dagger factory that builds OrderByFaster from a provider of its tie-break comparator. Each
 * create call makes a new factory, and each get asks the provider for an OrderByOutboundTime and
 * wraps it in a new OrderByFaster. newInstance does the same with a comparator passed in directly.
 */
package com.daltetra.alsa.modules.journeys.domain.model.orderby;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderByFaster_Factory implements Factory<OrderByFaster> {
  private final Provider<OrderByOutboundTime> orderByOutboundTimeProvider;

  private OrderByFaster_Factory(Provider<OrderByOutboundTime> orderByOutboundTimeProvider) {
    this.orderByOutboundTimeProvider = orderByOutboundTimeProvider;
  }

  @Override
  public OrderByFaster get() {
    return newInstance(orderByOutboundTimeProvider.get());
  }

  public static OrderByFaster_Factory create(
      Provider<OrderByOutboundTime> orderByOutboundTimeProvider) {
    return new OrderByFaster_Factory(orderByOutboundTimeProvider);
  }

  public static OrderByFaster newInstance(OrderByOutboundTime orderByOutboundTime) {
    return new OrderByFaster(orderByOutboundTime);
  }
}
