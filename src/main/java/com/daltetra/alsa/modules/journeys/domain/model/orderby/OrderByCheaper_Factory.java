/*
 * Dagger factory that builds OrderByCheaper from a provider of its tie-break comparator. Each
 * create call makes a new factory, and each get asks the provider for an OrderByOutboundTime and
 * wraps it in a new OrderByCheaper. newInstance does the same with a comparator passed in
 * directly.
 */
package com.daltetra.alsa.modules.journeys.domain.model.orderby;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderByCheaper_Factory implements Factory<OrderByCheaper> {
  private final Provider<OrderByOutboundTime> orderByOutboundTimeProvider;

  private OrderByCheaper_Factory(Provider<OrderByOutboundTime> orderByOutboundTimeProvider) {
    this.orderByOutboundTimeProvider = orderByOutboundTimeProvider;
  }

  @Override
  public OrderByCheaper get() {
    return newInstance(orderByOutboundTimeProvider.get());
  }

  public static OrderByCheaper_Factory create(
      Provider<OrderByOutboundTime> orderByOutboundTimeProvider) {
    return new OrderByCheaper_Factory(orderByOutboundTimeProvider);
  }

  public static OrderByCheaper newInstance(OrderByOutboundTime orderByOutboundTime) {
    return new OrderByCheaper(orderByOutboundTime);
  }
}
