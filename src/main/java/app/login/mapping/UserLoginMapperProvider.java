/*
 * Dagger factory for UserLoginMapper, which holds no fields. The holder class creates a single
 * shared factory instance lazily on first use, yet every get() still returns a new mapper.
 */
package app.login.mapping;

import dagger.internal.Factory;

public final class UserLoginMapperProvider implements Factory<UserLoginMapper> {
  private static final class InstanceHolder {
    static final UserLoginMapperProvider INSTANCE = new UserLoginMapperProvider();
  }

  public static UserLoginMapperProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static UserLoginMapper newInstance() {
    return new UserLoginMapper();
  }

  @Override
  public UserLoginMapper get() {
    return newInstance();
  }
}
