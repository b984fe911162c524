/*
 * Dagger factory for UniqueTicketMapper, which needs no dependencies; every get goes through
 * newInstance and yields a separate mapper object.
 */
package app.factory;

import dagger.internal.Factory;

public final class UniqueTicketMapperProvider implements Factory<UniqueTicketMapper> {
  @Override
  public UniqueTicketMapper get() {
    return newInstance();
  }

  public static UniqueTicketMapperProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static UniqueTicketMapper newInstance() {
    return new UniqueTicketMapper();
  }

  /**
   * Loaded only on the first getInstance call, so the shared factory is built once.
   */
  private static final class SingletonHolder {
    static final UniqueTicketMapperProvider instance = new UniqueTicketMapperProvider();
  }
}
