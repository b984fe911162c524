/*
 * Dagger factory for PassengerMapper: get builds a new mapper every time, and getInstance returns
 * one shared factory.
 */
package app.mapper4;

import dagger.internal.Factory;

public final class PassengerMapperProvider implements Factory<PassengerMapper> {
  @Override
  public PassengerMapper get() {
    return newInstance();
  }

  public static PassengerMapperProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static PassengerMapper newInstance() {
    return new PassengerMapper();
  }

  /**
   * Built once, on the first getInstance call.
   */
  private static final class SingletonHolder {
    static final PassengerMapperProvider instance = new PassengerMapperProvider();
  }
}
