package app.di.checkout;

import Oe.d_2;
import Oe.g_2;

import datetime.DateTimeService;

/**
 * Produces TypeFactory. The field named provider supplies a CardsListener and client supplies a
 * DateTimeService. A new TypeFactory is built per get().
 */
public final class CheckoutFactory implements d_2<TypeFactory> {
  private final g_2<CardsListener> provider;

  private final g_2<DateTimeService> client;

  private CheckoutFactory(g_2<CardsListener> provider,
      g_2<DateTimeService> client) {
    this.provider = provider;
    this.client = client;
  }

  @Override
  public TypeFactory get() {
    return provide(provider.get(), client.get());
  }

  public static CheckoutFactory create(g_2<CardsListener> provider,
      g_2<DateTimeService> client) {
    return new CheckoutFactory(provider, client);
  }

  public static TypeFactory provide(CardsListener provider, DateTimeService client) {
    return new TypeFactory(provider, client);
  }
}
