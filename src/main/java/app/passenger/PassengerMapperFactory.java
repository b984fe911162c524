/*
 * Dagger factory for PassengerMapper with no dependencies; one shared factory instance is lazily
 * held, yet each get or create builds a new mapper.
 */
package app.passenger;

import dagger.internal.Factory;

public final class PassengerMapperFactory implements Factory<PassengerMapper> {
  @Override
  public PassengerMapper get() {
    return create();
  }

  private static final class SingletonHolder {
    static final PassengerMapperFactory INSTANCE = new PassengerMapperFactory();
  }

  public static PassengerMapperFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static PassengerMapper create() {
    return new PassengerMapper();
  }
}
