/*
 * Dagger factory for PersonMapper. Each get() or newInstance() call returns a new mapper.
 */
package app.mapping3;

import dagger.internal.Factory;

public final class PersonMapperFactory implements Factory<PersonMapper> {
  @Override
  public PersonMapper get() {
    return newInstance();
  }

  public static PersonMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonMapper newInstance() {
    return new PersonMapper();
  }

  private static final class InstanceHolder {
    static final PersonMapperFactory INSTANCE = new PersonMapperFactory();
  }
}
