/*
 * Supplies UserMapper instances for injection. get and newMapper build a new mapper on each call,
 * and getInstance returns one shared factory that InstanceHolder creates lazily.
 */
package app.user.mapping;

import dagger.internal.Factory;

public final class UserMapperFactory implements Factory<UserMapper> {
  @Override
  public UserMapper get() {
    return newMapper();
  }

  public static UserMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static UserMapper newMapper() {
    return new UserMapper();
  }

  private static final class InstanceHolder {
    static final UserMapperFactory INSTANCE = new UserMapperFactory();
  }
}
