/*
 * Dagger factory for PassengerMapper. Each get() or newInstance() call returns a new mapper.
 */
package app.mapping3;

import dagger.internal.Factory;

public final class PassengerMapperFactory implements Factory<PassengerMapper> {
  @Override
  public PassengerMapper get() {
    return newInstance();
  }

  public static PassengerMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PassengerMapper newInstance() {
    return new PassengerMapper();
  }

  private static final class InstanceHolder {
    static final PassengerMapperFactory INSTANCE = new PassengerMapperFactory();
  }
}
