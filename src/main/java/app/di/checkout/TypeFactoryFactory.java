/*
 * Builds a TypeFactory from a CardsListener and a DateTimeService, pulling both from their
 * providers on each get() and passing them to the TypeFactory constructor, so every call yields a
 * new TypeFactory.
 */
package app.di.checkout;

import dagger.internal.Factory;
import javax.inject.Provider;

import datetime.DateTimeService;

public final class TypeFactoryFactory implements Factory<TypeFactory> {
  private final Provider<CardsListener> provider;

  private final Provider<DateTimeService> client;

  private TypeFactoryFactory(Provider<CardsListener> provider,
      Provider<DateTimeService> client) {
    this.provider = provider;
    this.client = client;
  }

  @Override
  public TypeFactory get() {
    return provide(provider.get(), client.get());
  }

  public static TypeFactoryFactory create(Provider<CardsListener> provider,
      Provider<DateTimeService> client) {
    return new TypeFactoryFactory(provider, client);
  }

  /**
   * provide adds no null check, so whatever either provider returns reaches the TypeFactory
   * constructor as is.
   */
  public static TypeFactory provide(CardsListener provider, DateTimeService client) {
    return new TypeFactory(provider, client);
  }
}
